/*
 * Lazily builds the log line reporting that no bid token exists for the given id.
 */
package io.bidmachine;

import util.MessageSupplier;

public final class BidTokenNullLogMessage implements MessageSupplier {

    public final String bidTokenId;

    public BidTokenNullLogMessage(String bidTokenId) {
        this.bidTokenId = bidTokenId;
    }

    @Override
    public Object get() {
        return "BidToken is null by bidTokenId - " + this.bidTokenId;
    }

}
