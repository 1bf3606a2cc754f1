package ad.inventory;

/**
 * Callback contract for receiving interaction and lifecycle events
 * of advertisements.
 */
public interface AdEventListener {

	/**
	 * Invoked when the user clicks on an advertisement.
	 */
	void onAdClicked();

	/**
	 * Invoked when an advertisement has expired.
	 */
	void onAdExpired();

	/**
	 * Invoked when an advertisement is shown on screen.
	 */
	void onAdShown();
}
