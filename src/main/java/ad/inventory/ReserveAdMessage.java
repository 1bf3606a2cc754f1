package ad.inventory;

import io.bidmachine.NetworkAdUnit;

import util.MessageSupplier;

/**
 * Loggable message indicating that an advertisement is reserved
 * for a network ad unit.
 *
 * <p>Includes the reserved and stored counts for the ad's format.</p>
 */
public final class ReserveAdMessage implements MessageSupplier {

	/**
	 * Reference to the inventory manager.
	 */
	public final AdInventoryManager manager;

	/**
	 * Ad unit associated with the reservation.
	 */
	public final NetworkAdUnit networkAdUnit;

	/**
	 * Advertisement being reserved.
	 */
	public final InternalAd internalAd;

	public ReserveAdMessage(
			final AdInventoryManager manager,
			final NetworkAdUnit networkAdUnit,
			final InternalAd internalAd
	) {
		this.manager = manager;
		this.networkAdUnit = networkAdUnit;
		this.internalAd = internalAd;
	}

	/**
	 * Produces a formatted reservation message.
	 *
	 * @return log message describing the reserve operation.
	 */
	@Override
	public Object get() {
		// The counts are read when get runs, not at construction. For a format with two reserved
		// ads out of five stored, the text ends "2 / 5)".
		return String.format(
				"Reserve ad (networkAdUnitId - %s, %s, %s / %s)",
				networkAdUnit.getId(),
				internalAd,
				manager.countReserved(internalAd.format),
				manager.countStored(internalAd.format)
		);
	}
}
