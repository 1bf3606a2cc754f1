package ad.inventory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import core.AdError;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import common.Logging;
import adapter.AdCallback;
import mediation.AdExtras;
import mediation.EventListener;
import mediation.FullscreenAdCallback;
import mediation.FullscreenEventListener;

import java.lang.ref.WeakReference;

/**
 * Manages the lifecycle of rewarded ads in the GAM dynamic waterfall.
 * 
 * <p>The loading process follows this sequence:</p>
 * <ol>
 *   <li>Creates a RewardedLoader instance</li>
 *   <li>Looks up the InternalAd reserved for the network ad unit</li>
 *   <li>Triggers onAdLoaded or failLoad based on the result</li>
 * </ol>
 * 
 * @see BaseAdAdapter Base adapter class for ad format implementations
 * @see RewardedLoader Inner loader class handed to the reserved ad
 * @see FullscreenAdCallback Callback interface for loading events
 * @see ShowableInternalAdVariant Accepted ad type
 */
public final class RewardedAdapter extends BaseAdAdapter {

    /**
     * The current rewarded ad loader instance.
     */
    @VisibleForTesting
    public @Nullable RewardedLoader rewardedLoader;

    /**
     * Creates a new RewardedAdapter for the given waterfall controller.
     * 
     * @param waterfall The dynamic waterfall controller managing this adapter's ads
     */
    public RewardedAdapter(@NonNull DynamicWaterfall waterfall) {
        super(waterfall);
    }

    /**
     * Initiates loading of a rewarded ad for the specified network ad unit.
     * 
     * <p>First creates a RewardedLoader instance, then looks up the reserved ad in the
     * waterfall holder. If a compatible ad is found, triggers the load callback, otherwise
     * calls the failure handler.</p>
     * 
     * @param contextProvider Provides access to the Android Context
     * @param callback Callback notified of success/failure
     * @param eventListener Listener passed with the load request
     * @param extras Additional parameters passed with the load request
     * @param networkAdUnit Network ad unit whose reserved ad is looked up
     * @throws Throwable Any exception during the loading process
     */
    @Override
    public void load(@NonNull ContextProvider contextProvider,
                     @NonNull AdCallback callback,
                     @NonNull EventListener eventListener,
                     @NonNull AdExtras extras,
                     @NonNull NetworkAdUnit networkAdUnit) throws Throwable {
        // These casts throw ClassCastException unless the caller passes fullscreen callback and
        // listener types.
        final FullscreenAdCallback loaderCallback = (FullscreenAdCallback) callback;
        FullscreenEventListener eventCallback = (FullscreenEventListener) eventListener;
        // Storing the loader before the lookup means getLoader returns it even when the load
        // fails.
        RewardedLoader currentLoader = new RewardedLoader(loaderCallback, this);
        rewardedLoader = currentLoader;
        DynamicWaterfall dynamicWaterfall = (DynamicWaterfall) waterfall;
        InternalAd internalAd = dynamicWaterfall.waterfallHolder.findByUnit(networkAdUnit);
        // No reserved ad was found, so there is nothing to destroy and failLoad gets null.
        if (internalAd == null) {
            Logging.log(dynamicWaterfall.logger, new RewardedNotFoundMessage(networkAdUnit));
            DynamicWaterfall.failLoad(
                    currentLoader,
                    null,
                    AdError.create("Can't find reserved InternalAd by NetworkAdUnit")
            );
            return;
        } else if (internalAd instanceof ShowableInternalAdVariant) {
            ShowableInternalAdVariant variant = (ShowableInternalAdVariant) internalAd;
            // A weak reference keeps the ad from holding the loader alive after rewardedLoader is
            // cleared.
            variant.callbackRef = new WeakReference<> (currentLoader);
            this.internalAd = variant;
            // Success is reported immediately; no request is made here.
            loaderCallback.onAdLoaded();
        } else {
            // Passing the incompatible ad makes failLoad destroy it instead of leaving it
            // reserved.
            DynamicWaterfall.failLoad(
                    currentLoader,
                    internalAd,
                    AdError.create("InternalAd object has an incompatible ad type")
            );
        }
    }

    /**
     * Cleans up resources used by this adapter.
     * Called when the adapter is no longer needed.
     */
    @Override
    public void destroy() {
        // Clearing internalAd afterwards makes a repeated destroy call do nothing.
        rewardedLoader = null;
        InternalAd currentAd = this.internalAd;
        if (currentAd != null) {
            // True for any state with ordinal 4 or above.
            boolean availabilityFlag = currentAd.state.ordinal() >= 4;
            currentAd.destroy(availabilityFlag);
            this.internalAd = null;
        }
    }

    @Override
    public @Nullable AdLoader getLoader() {
        return rewardedLoader;
    }

    @VisibleForTesting
    public static final class RewardedLoader extends AdLoader<ShowableInternalAdVariant> {

        public RewardedLoader(@NonNull FullscreenAdCallback callback,
                              @NonNull BaseAdAdapter networkAdapter) {
            super(callback, networkAdapter);
        }

    }

}
