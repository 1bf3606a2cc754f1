/*
 * Builds the "load (...)" log line for an InternalAd from its ad unit, e.g. "load (adUnitId - u1,
 * price - 2.0)".
 */
package ad.inventory;

import util.MessageSupplier;

public final class LoadMessage implements MessageSupplier {
    public final InternalAd internalAd;

    public LoadMessage(InternalAd internalAd) {
        this.internalAd = internalAd;
    }

    @Override
    public Object get() {
        String adUnitDescription = AdUnitDescriptions.describeAdUnit(internalAd.adUnit);
        return "load (" + adUnitDescription + ")";
    }
}
