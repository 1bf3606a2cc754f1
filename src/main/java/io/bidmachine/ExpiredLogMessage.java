/*
 * Lazily builds the "processExpired - " log line from the ad's string form when get runs.
 */
package io.bidmachine;

import od.VendorInfoCombineFunction;
import util.MessageSupplier;

public final class ExpiredLogMessage implements MessageSupplier {

    public final VendorInfoCombineFunction ad;

    public ExpiredLogMessage(VendorInfoCombineFunction ad) {
        this.ad = ad;
    }

    @Override
    public Object get() {
        return "processExpired - " + ad;
    }

}
