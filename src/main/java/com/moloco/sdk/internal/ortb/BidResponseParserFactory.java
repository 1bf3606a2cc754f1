/*
 * Each invoke builds a new BidResponseParserImpl on the value of JsonProvider.json; OrtbModule
 * wraps this factory in a lazy holder.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.JsonProvider;

import kotlin.jvm.functions.Function0;

public final class BidResponseParserFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new BidResponseParserImpl(JsonProvider.json.getValue());
    }
}
