package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.JsonProvider;

/**
 * Each invoke builds a new parser over the shared JsonProvider json value.
 */
public final class BidResponseParserFactory implements b50.a_2 {
    @Override
    public final Object invoke() {
        return new BidResponseParserImpl((g60.b_2) JsonProvider.json.getValue());
    }
}
