/*
 * Keeps resume state for NativeAdLoader.handleBidParsing, whose static form takes the loader as
 * its first argument. acmRequest, publisher and stageResult are slots held across suspensions.
 * invokeSuspend stores the resumed value in result, flags state and re-enters with this object and
 * three nulls.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.publisher.AdLoadListener;

import m40.s_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* compiled from: NativeAdLoader.kt */
@t40.f_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {143, 159}, m = "handleBidParsing-BWLJW6A")
public final class BidParsingContinuation extends t40.d_2 {
    public com.moloco.sdk.acm.AcmEvent acmRequest;
    public AdLoadListener publisher;
    public Object stageResult;
    public Object result;
    public int state;
    public final NativeAdLoader loader;

    public BidParsingContinuation(NativeAdLoader nativeAdLoader, t40.d_2 continuation) {
        super(continuation);
        this.loader = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        Object handleBidParsing = NativeAdLoader.handleBidParsing(this.loader, null, null, null, this);
        // The suspension marker passes through as is; anything else becomes a new s_2 before it is
        // returned.
        return handleBidParsing == s40.a_2.COROUTINE_SUSPENDED ? handleBidParsing : new s_2<>(handleBidParsing);
    }
}
