package ad.inventory;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

/**
 * {@link InternalAd} that exposes an AdManager {@link AdManagerAdView}.
 *
 * @see InternalAd
 * @see AdManagerAdView
 */
public abstract class AdManagerInternalAd extends InternalAd {

	/**
	 * Returns the AdManager ad view associated with this advertisement.
	 *
	 * @return the AdManager ad view, or {@code null} if unavailable.
	 */
	@Nullable
	public abstract AdManagerAdView getAdView();

	/**
	 * Creates a new AdManager-based internal advertisement.
	 *
	 * @param identity    identity associated with the advertisement.
	 * @param scheduler   task scheduler.
	 * @param format      advertisement format.
	 * @param unit        remote unit metadata.
	 * @param settings    ad settings container.
	 */
	public AdManagerInternalAd(
			final AdIdentity identity,
			final TaskScheduler scheduler,
			final AdsFormat format,
			final Waterfall.Configuration.AdUnit unit,
			final AdSettings settings
	) {
		// Adds no state of its own; every argument goes straight to InternalAd.
		// AdManagerBidAdapter uses this subtype to obtain the ad view, and a null getAdView result
		// is passed on as is.
		super(identity, scheduler, format, unit, settings);
	}
}
