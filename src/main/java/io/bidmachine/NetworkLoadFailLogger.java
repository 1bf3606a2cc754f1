/*
 * Reads one payload two ways: as a String it formats a load-fail log line for that network, and as
 * a PendingAction it is performed on any Boolean result.
 */
package io.bidmachine;

import action.PendingAction;
import common.ResultListener;
import util.MessageSupplier;

public final class NetworkLoadFailLogger implements MessageSupplier, ResultListener {

    public final Object payload;

    public NetworkLoadFailLogger(Object payload) {
        this.payload = payload;
    }

    @Override
    public Object get() {
        return "Network (" + (String) payload + ") load fail!";
    }

    @Override
    public void onResult(Object obj) {
        PendingAction action = (PendingAction) this.payload;
        Boolean result = (Boolean) obj;
        action.perform();
    }

}
