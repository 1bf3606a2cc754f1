package ad.contracts;

import android.app.Activity;

/**
 * Contract for advertisements that can be displayed to the user.
 */
public interface Showable {

	/**
	 * Displays the advertisement.
	 *
	 * @param activity the {@link Activity} used to present the advertisement.
	 */
	void show(final Activity activity);
}
