package ad.inventory;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

/**
 * Abstract representation of an advertisement capable of presenting
 * itself to the user.
 *
 * <p>This category extends {@link InternalAd} with display capabilities.</p>
 */
public abstract class ShowableInternalAd extends InternalAd {

	/**
	 * Initiates advertisement presentation.
	 *
	 * @param activity the presentation context.
	 * @param callback callback receiving presentation result notifications.
	 * @throws Throwable if the advertisement cannot be displayed.
	 */
	@UiThread
	public abstract void show(
			@NonNull Activity activity,
			@NonNull AdLoader callback
	) throws Throwable;

	/**
	 * Creates a new showable internal advertisement.
	 *
	 * @param identity    identity associated with the advertisement.
	 * @param scheduler   task scheduler.
	 * @param format      advertisement format.
	 * @param unit        remote unit metadata.
	 * @param settings    ad settings container.
	 */
	public ShowableInternalAd(
			final AdIdentity identity,
			final TaskScheduler scheduler,
			final AdsFormat format,
			final Waterfall.Configuration.AdUnit unit,
			final AdSettings settings
	) {
		// Only forwards to InternalAd. Subclasses implement show, which may throw; ShowAdTask sets
		// the Showing state first and turns any Throwable into a show-failed report.
		super(identity, scheduler, format, unit, settings);
	}
}
