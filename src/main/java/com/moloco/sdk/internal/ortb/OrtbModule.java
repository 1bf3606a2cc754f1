package com.moloco.sdk.internal.ortb;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class OrtbModule {
    /**
     * The module's parser holder, built by LazyKt.lazy from BidResponseParserFactory.
     */
    @NotNull
    public static final Lazy bidResponseParser = LazyKt.lazy(new BidResponseParserFactory());
}
