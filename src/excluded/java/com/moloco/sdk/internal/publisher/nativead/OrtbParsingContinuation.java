/*
 * Keeps resume state for the static NativeAdLoader.handleOrtbParsing: publisher and request are
 * untyped slots held across suspensions. invokeSuspend stores the resumed value, flags state and
 * re-enters with the loader, three nulls and this object.
 */
package com.moloco.sdk.internal.publisher.nativead;

import m40.s_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* compiled from: NativeAdLoader.kt */
@t40.f_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {175}, m = "handleOrtbParsing-BWLJW6A")
public final class OrtbParsingContinuation extends t40.d_2 {
    public Object publisher;
    public Object request;
    public Object result;
    public int state;
    public final NativeAdLoader loader;

    public OrtbParsingContinuation(NativeAdLoader nativeAdLoader, t40.d_2 continuation) {
        super(continuation);
        this.loader = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        Object handleOrtbParsing = NativeAdLoader.handleOrtbParsing(this.loader, null, null, null, this);
        // The suspension marker is returned untouched; any finished value is wrapped in a new s_2
        // before it goes back.
        return handleOrtbParsing == s40.a_2.COROUTINE_SUSPENDED ? handleOrtbParsing : new s_2<>(handleOrtbParsing);
    }
}
