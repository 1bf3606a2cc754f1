package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.JsonProvider;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.Json;

/**
 * Each invoke builds a new parser over the shared JsonProvider json value.
 */
public final class BidResponseParserFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new BidResponseParserImpl((Json) JsonProvider.json.getValue());
    }
}
