/* Stand-in for the Moloco SDK (an ad service): its shared kotlinx-serialization Json, called members only. */
package com.moloco.sdk.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.json.Json;

public final class JsonProvider {
    /** The shared Json, made on first use (the plain default configuration). */
    public static final Lazy<Json> json = LazyKt.lazy(() -> Json.Default);

    private JsonProvider() {}
}
