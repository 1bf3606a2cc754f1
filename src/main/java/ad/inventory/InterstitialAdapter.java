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
 * Handles loading and managing interstitial ads for the GAM dynamic waterfall.
 * 
 * <p>On load it creates an InterstitialLoader, looks up the InternalAd reserved for the
 * network ad unit and reports success or failure through the load callback.</p>
 * 
 * @see BaseAdAdapter For the base adapter implementation
 * @see InterstitialLoader For the loader handed to the reserved ad
 * @see ShowableInternalAdBase For the accepted ad type
 * @see FullscreenAdCallback For load completion callbacks
 */
public final class InterstitialAdapter extends BaseAdAdapter {

    /**
     * The current interstitial loader instance.
     */
    @VisibleForTesting
    public @Nullable InterstitialLoader interstitialLoader;

    public InterstitialAdapter(@NonNull DynamicWaterfall waterfall) {
        super(waterfall);
    }

    /**
     * Loads an interstitial ad for the specified network ad unit.
     *
     * @param contextProvider  Context provider for accessing Android Context
     * @param callback         Callback for load completion events
     * @param eventListener    Listener passed with the load request
     * @param extras           Additional parameters passed with the load request
     * @param networkAdUnit    Network ad unit whose reserved ad is looked up
     * @throws Throwable If loading fails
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
        // The loader is stored before the lookup, so getLoader returns it on failure paths too.
        InterstitialLoader currentLoader = new InterstitialLoader(loaderCallback, this);
        interstitialLoader = currentLoader;
        DynamicWaterfall dynamicWaterfall = (DynamicWaterfall) this.waterfall;
        InternalAd internalAd = dynamicWaterfall.waterfallHolder.findByUnit(networkAdUnit);
        // With no reserved ad there is nothing to destroy, so failLoad gets null.
        if (internalAd == null) {
            Logging.log(dynamicWaterfall.logger, new InterstitialNotFoundMessage(networkAdUnit));
            DynamicWaterfall.failLoad(
                    currentLoader,
                    null,
                    AdError.create("Can't find reserved InternalAd by NetworkAdUnit")
            );
            return;
        } else if (internalAd instanceof ShowableInternalAdBase) {
            ShowableInternalAdBase showableAd = (ShowableInternalAdBase) internalAd;
            // The ad holds its loader weakly, so clearing interstitialLoader in destroy lets the
            // loader be collected.
            showableAd.callbackRef = new WeakReference<>(currentLoader);
            this.internalAd = showableAd;
            // Success is reported at once; no request is made here.
            loaderCallback.onAdLoaded();
        } else {
            // The incompatible ad is handed to failLoad so it gets destroyed rather than left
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
     */
    @Override
    public void destroy() {
        // Clearing internalAd afterwards makes a second destroy call a no-op.
        interstitialLoader = null;
        InternalAd currentAd = this.internalAd;
        if (currentAd != null) {
            // The flag passed to destroy is true for any state with ordinal 4 or above.
            boolean isDestroyed = currentAd.state.ordinal() >= 4;
            currentAd.destroy(isDestroyed);
            this.internalAd = null;
        }
    }

    /**
     * Returns the current interstitial loader.
     *
     * @return The current loader or null if none exists
     */
    @Override
    public @Nullable AdLoader getLoader() {
        return interstitialLoader;
    }

    @VisibleForTesting
    public static final class InterstitialLoader extends AdLoader<ShowableInternalAdBase> {

        public InterstitialLoader(@NonNull FullscreenAdCallback callback,
                                  @NonNull BaseAdAdapter networkAdapter) {
            super(callback, networkAdapter);
        }

    }

}
