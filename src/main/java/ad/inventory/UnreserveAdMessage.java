package ad.inventory;

import io.bidmachine.NetworkAdUnit;

import util.MessageSupplier;

/**
 * Loggable message indicating that the reservation of a network ad unit
 * is being released.
 *
 * <p>Includes the reserved and stored counts for the ad's format.</p>
 */
public final class UnreserveAdMessage implements MessageSupplier {

	/**
	 * Reference to the inventory manager.
	 */
	public final AdInventoryManager manager;

	/**
	 * Ad unit whose reservation is being released.
	 */
	public final NetworkAdUnit networkAdUnit;

	/**
	 * Advertisement whose reservation is being released.
	 */
	public final InternalAd internalAd;

	public UnreserveAdMessage(
			final AdInventoryManager manager,
			final NetworkAdUnit networkAdUnit,
			final InternalAd internalAd
	) {
		this.manager = manager;
		this.networkAdUnit = networkAdUnit;
		this.internalAd = internalAd;
	}

	/**
	 * Produces a formatted unreserve message.
	 *
	 * @return log message describing the unreserve operation.
	 */
	@Override
	public Object get() {
		// If get runs while reserveLock is held, countReserved re-enters it; Java monitors are
		// reentrant. The count no longer includes the unit just removed.
		return String.format(
				"UnReserve ad (networkAdUnitId - %s, %s, %s / %s)",
				networkAdUnit.getId(),
				internalAd,
				manager.countReserved(internalAd.format),
				manager.countStored(internalAd.format)
		);
	}
}
