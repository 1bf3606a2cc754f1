/*
 * Defers a log line about an SDK and its enabled flag to BidMachine.buildLogMessage, which is only
 * called when get runs.
 */
package io.bidmachine;

import util.MessageSupplier;

public final class SdkLogMessage implements MessageSupplier {

    public final boolean enabled;
    public final String sdkName;

    public SdkLogMessage(boolean enabled, String sdkName) {
        this.enabled = enabled;
        this.sdkName = sdkName;
    }

    @Override
    public Object get() {
        return BidMachine.buildLogMessage(this.sdkName, this.enabled);
    }

}
