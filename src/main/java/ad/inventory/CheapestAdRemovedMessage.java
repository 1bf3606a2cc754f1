package ad.inventory;

import util.MessageSupplier;

/**
 * Loggable message indicating that the cheapest advertisement
 * is being removed.
 */
public final class CheapestAdRemovedMessage implements MessageSupplier {

	/**
	 * Advertisement being removed.
	 */
	public final InternalAd ad;

	public CheapestAdRemovedMessage(final InternalAd ad) {
		this.ad = ad;
	}

	/**
	 * Produces a formatted removal message.
	 *
	 * @return log message describing the removal operation.
	 */
	@Override
	public Object get() {
		// The text relies on the ad's toString and is formatted only when get is invoked.
		return String.format("Remove cheapest ad (%s)", ad);
	}
}
