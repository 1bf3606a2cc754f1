/*
 * Holds a tag and a protobuf message and only builds the "[tag] json" log line when get is called,
 * converting the message to JSON through ProtoJsonUtils at that point.
 */
package io.bidmachine;

import com.explorestack.protobuf.MessageOrBuilder;

import supplier.MessageSupplier;

public final class FormattedLogMessage implements MessageSupplier {

    public final String tag;
    public final MessageOrBuilder message;

    public FormattedLogMessage(String tag, MessageOrBuilder message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public Object get() {
        return String.format(
                "[%s] %s",
                this.tag,
                ProtoJsonUtils.toJson(this.message)
        );
    }

}
