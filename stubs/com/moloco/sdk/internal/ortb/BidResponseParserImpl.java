/* Stand-in for the Moloco SDK (an ad service): its bid response parser over a Json, constructor and field only. */
package com.moloco.sdk.internal.ortb;

import kotlinx.serialization.json.Json;

public final class BidResponseParserImpl {
    public final Json json;

    public BidResponseParserImpl(Json json) {
        this.json = json;
    }
}
