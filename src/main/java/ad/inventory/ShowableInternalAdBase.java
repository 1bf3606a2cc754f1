package ad.inventory;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

/**
 * Abstract {@link ShowableInternalAd} subtype.
 *
 * @see ShowableInternalAd
 */
public abstract class ShowableInternalAdBase extends ShowableInternalAd {

	/**
	 * Creates a new showable internal advertisement.
	 *
	 * @param identity    identity associated with the advertisement.
	 * @param scheduler   task scheduler.
	 * @param format      advertisement format.
	 * @param unit        remote unit metadata.
	 * @param settings    ad settings container.
	 */
	public ShowableInternalAdBase(
			final AdIdentity identity,
			final TaskScheduler scheduler,
			final AdsFormat format,
			final Waterfall.Configuration.AdUnit unit,
			final AdSettings settings
	) {
		// Adds nothing to ShowableInternalAd. All five arguments go unchanged to the superclass,
		// so concrete subclasses still have to implement show.
		super(identity, scheduler, format, unit, settings);
	}
}
