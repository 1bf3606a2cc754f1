/*
 * Lazily builds the "processFillAd - " log line; the ad is only turned into a string when get
 * runs.
 */
package io.bidmachine;

import od.VendorInfoCombineFunction;
import util.MessageSupplier;

public final class ProcessFillAdLogMessage implements MessageSupplier {

    public final VendorInfoCombineFunction ad;

    public ProcessFillAdLogMessage(VendorInfoCombineFunction ad) {
        this.ad = ad;
    }

    @Override
    public Object get() {
        return "processFillAd - " + ad;
    }

}
