/*
 * Lazily builds an initialization-completed log line; the adapter's network SDK version and
 * adapter version are only queried when get runs.
 */
package io.bidmachine;

import util.MessageSupplier;

public final class InitCompletedLogMessage implements MessageSupplier {

    public final NetworkAdapter adapter;

    public InitCompletedLogMessage(NetworkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object get() {
        return "Initialization completed: " + adapter.obtainNetworkSdkVersion() + ", "
                + adapter.getAdapterVersion();
    }

}
