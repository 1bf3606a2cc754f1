package ad.inventory;

import adapter.AdCallback;
import adapter.AdRequestParams;
import adapter.BannerAdCallback;
import adapter.BannerAdapter;
import adapter.MediationParams;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import common.Logging;
import common.VisibilitySource;
import core.AdError;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Banner adapter that delivers an already reserved {@link AdManagerInternalAd}
 * from the inventory.
 */
public final class AdManagerBidAdapter extends BannerAdapter {

	/**
	 * Owner holding the advertisement inventory.
	 */
	@NonNull
	public final AdController owner;

	/**
	 * Currently active Ad Manager advertisement instance.
	 *
	 * <p>The value may be {@code null} before a successful load.</p>
	 */
	@VisibleForTesting
	@Nullable
	public AdManagerInternalAd currentAd;

	/**
	 * Strong reference to the callback adapter of the loaded advertisement.
	 */
	@Nullable
	private UnifiedCallbackAdapter callbackAdapter;

	/**
	 * load casts this field back to DynamicWaterfall. That cast always succeeds, because only a
	 * DynamicWaterfall can be passed here.
	 */
	public AdManagerBidAdapter(@NonNull DynamicWaterfall owner) {
		this.owner = owner;
	}

	@VisibleForTesting
	public static final class UnifiedCallbackAdapter extends InternalAdCallbacks<AdManagerInternalAd, BannerAdCallback> {
		public UnifiedCallbackAdapter(@NonNull AdCallback callback) {
			// Casts the AdCallback to BannerAdCallback. Any other callback type throws
			// ClassCastException.
			super((BannerAdCallback) callback);
		}
	}

	/**
	 * Returns extras of the currently loaded advertisement.
	 *
	 * @return map containing extra advertisement metadata, or {@code null}
	 *         if no active advertisement exists.
	 */
	@Nullable
	@Override
	public final Map<String, Object> getExtras() {
		// The result is null until a load succeeds, and null again after destroy.
		if (currentAd != null) {
			return currentAd.extras;
		} else {
			return null;
		}
	}

	/**
	 * Resolves the advertisement reserved for the given {@link NetworkAdUnit}
	 * and delivers its {@link com.google.android.gms.ads.admanager.AdManagerAdView}.
	 *
	 * <p>The execution flow follows these steps:</p>
	 * <ul>
	 *     <li>Wraps the callback into an internal adapter.</li>
	 *     <li>Resolves the reserved {@link InternalAd} from
	 *         {@link DynamicWaterfall#waterfallHolder}.</li>
	 *     <li>Validates that it is an {@link AdManagerInternalAd} instance.</li>
	 *     <li>Attaches a weak reference to the callback adapter to the advertisement.</li>
	 *     <li>Stores the advertisement as the active one.</li>
	 *     <li>Sets the visibility source if the unit overrides callbacks.</li>
	 *     <li>Notifies the callback with the ad view.</li>
	 * </ul>
	 *
	 * <p>Failures are reported through {@link DynamicWaterfall#failLoad}.</p>
	 *
	 * @param contextProvider provides Android execution context.
	 * @param callback callback used to report the result.
	 * @param params request parameters.
	 * @param adapterStates mediation parameters.
	 * @param adUnit network ad unit of the reserved advertisement.
	 * @throws Throwable if an unexpected execution error occurs.
	 */
	@Override
	public final void load(
			@NonNull final ContextProvider contextProvider,
			@NonNull final AdCallback callback,
			@NonNull final AdRequestParams params,
			@NonNull final MediationParams adapterStates,
			@NonNull final NetworkAdUnit adUnit
	) throws Throwable {

		final BannerAdCallback bannerCallback = (BannerAdCallback) callback;
		final UnifiedCallbackAdapter adapter = new UnifiedCallbackAdapter(bannerCallback);

		final InternalAd unitInternalAd =
				((DynamicWaterfall)owner).waterfallHolder.findByUnit(adUnit);
		// No reservation exists for this unit. failLoad receives null as the ad, and currentAd is
		// left as it was.
		if (unitInternalAd == null) {
			Logging.log(((DynamicWaterfall)owner).logger, new BannerNotFoundMessage(adUnit));

			DynamicWaterfall.failLoad(
					adapter,
					null,
					AdError.create("Can't find reserved InternalAd by NetworkAdUnit")
			);
			return;
		}

		// A reserved ad of another InternalAd subtype fails the load, and currentAd is not changed
		// here.
		if (!(unitInternalAd instanceof AdManagerInternalAd)) {
			DynamicWaterfall.failLoad(
					adapter,
					unitInternalAd,
					AdError.create("InternalAd object has an incompatible ad type")
			);
			return;
		}

		// Held weakly, so the ad does not keep the adapter alive; this bid adapter holds it strongly.
		callbackAdapter = adapter;
		unitInternalAd.callbackRef = new WeakReference<>(adapter);

		// Set before onAdLoaded, so that getExtras, pause and destroy already see this ad while
		// the callback runs.
		currentAd = (AdManagerInternalAd) unitInternalAd;

		// The visibility source is set only when the unit overrides callbacks; otherwise the
		// callback's current setting is left as it is.
		if (currentAd.adUnit.getOverrideCallbacks()) {
			bannerCallback.setVisibilitySource(VisibilitySource.BidMachine);
		}

		// getAdView may return null, and that value is passed to the callback as is.
		bannerCallback.onAdLoaded(currentAd.getAdView());

	}

	/**
	 * Destroys the currently held advertisement instance.
	 */
	@Override
	public final void destroy() {
		callbackAdapter = null;
		if (currentAd != null) {
			// The >= 4 test depends on the declaration order of InternalAd.State. Reordering its
			// constants changes which states pass true.
			currentAd.destroy(currentAd.state.ordinal() >= 4);
			// Cleared so that a second destroy or a later pause does nothing.
			currentAd = null;
		}
	}

	/**
	 * Pauses the currently active advertisement.
	 */
	@Override
	public final void pause() {
		if (currentAd != null) {
			currentAd.pause();
		}
	}
}
