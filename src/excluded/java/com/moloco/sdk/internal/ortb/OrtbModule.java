package com.moloco.sdk.internal.ortb;

import m40.m;
import m40.v;

import org.jetbrains.annotations.NotNull;

public final class OrtbModule {
    /**
     * The module's parser holder, built by m.b from BidResponseParserFactory.
     */
    @NotNull
    public static final v bidResponseParser = m.b(new BidResponseParserFactory());
}
