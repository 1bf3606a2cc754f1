package androidx.media3.exoplayer.analytics;

import ad.inventory.AdInventoryManager;
import ad.inventory.InternalAd;
import util.MessageSupplier;

/**
 * The inventory's "remove ad" log message (an own class filed under a library package; media3 has
 * no such class).
 */
public final class RemoveAdLogMessage implements MessageSupplier {
	public final AdInventoryManager manager;
	public final InternalAd ad;

	public RemoveAdLogMessage(final AdInventoryManager manager, final InternalAd ad) {
		this.manager = manager;
		this.ad = ad;
	}

	@Override
	public Object get() {
		return String.format("Remove ad (%s, size - %s)", ad, manager.countStored(ad.format));
	}
}
