package ad.contracts;

/**
 * Callback contract for receiving advertisement loading completion events.
 */
public interface LoadListener {

	/**
	 * Invoked when an advertisement load attempt completes successfully.
	 */
	void onAdLoaded();
}
