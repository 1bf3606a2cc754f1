package androidx.media3.exoplayer.analytics;

import ad.inventory.AdInventoryManager;
import ad.inventory.InternalAd;
import util.MessageSupplier;

/**
 * The inventory's "remove ad" log message, under the name AdInventoryManager imports (an own class
 * filed under a library package; media3 has no such class).
 */
public final class q1 implements MessageSupplier {
	public final AdInventoryManager manager;
	public final InternalAd ad;

	public q1(final AdInventoryManager manager, final InternalAd ad) {
		this.manager = manager;
		this.ad = ad;
	}

	@Override
	public Object get() {
		return String.format("Remove ad (%s, size - %s)", ad, manager.countStored(ad.format));
	}
}
