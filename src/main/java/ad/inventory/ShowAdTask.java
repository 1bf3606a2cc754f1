package ad.inventory;

import android.app.Activity;

import common.Logging;
import core.AdError;

/**
 * Executable task responsible for initiating advertisement presentation.
 *
 * <p>The task marks the ad as showing, delegates showing to a {@link ShowableInternalAd}
 * instance and reports any failure through the associated callback.</p>
 */
public final class ShowAdTask implements Runnable {

	/**
	 * Advertisement to display.
	 */
	public final ShowableInternalAd internalAd;

	/**
	 * Callback responsible for receiving show result notifications.
	 */
	public final AdLoader callback;

	/**
	 * Activity associated with the advertisement presentation.
	 */
	public final Activity activity;

	/**
	 * Creates a new ad display task.
	 *
	 * @param internalAd advertisement to display.
	 * @param activity   Activity associated with ad presentation.
	 * @param callback   Callback receiving show result notifications.
	 */
	public ShowAdTask(
			final ShowableInternalAd internalAd,
			final Activity activity,
			final AdLoader callback
	) {
		this.internalAd = internalAd;
		this.activity = activity;
		this.callback = callback;
	}

	/**
	 * Executes the advertisement presentation operation.
	 *
	 * <p>Any exception thrown during execution is converted into an {@link AdError}
	 * instance and forwarded to the callback.</p>
	 */
	@Override
	public void run() {
		try {
			// The state is set to Showing before show is called, so it stays Showing even if show
			// throws. Nothing here resets it.
			internalAd.state = InternalAd.State.Showing;
			internalAd.show(activity, callback);
		} catch (final Throwable error) {
			// Catching Throwable, including Errors, keeps a failure in show from escaping onto the
			// executing thread. It is reported as a show failure instead.
			Logging.logException(error);
			// The callback is typed AdLoader but is cast to InternalAdCallbacks below. A callback
			// of any other type makes that cast throw out of this catch block.
			final AdError adDisplayError = AdError.fromException(
					"Exception showing InternalAd object",
					error
			);
			((InternalAdCallbacks) callback).reportShowFailed(adDisplayError);
		}
	}
}
