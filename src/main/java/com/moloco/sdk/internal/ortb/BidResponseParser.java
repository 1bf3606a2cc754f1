/*
 * Contract for turning a raw response string into a result; it takes a Kotlin Continuation and
 * returns a nullable Object.
 */
package com.moloco.sdk.internal.ortb;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BidResponseParser {
    @Nullable
    Object parse(@NotNull String response, @NotNull kotlin.coroutines.Continuation<?> continuation);
}
