/*
 * Keeps resume state for NativeAdLoader.load: invokeSuspend stores the resumed value in result,
 * sets the sign bit of state and calls load again with three nulls and this object, so only this
 * continuation carries state into the call.
 */
package com.moloco.sdk.internal.publisher.nativead;

import m40.s_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* compiled from: NativeAdLoader.kt */
@t40.f_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {99}, m = "load-BWLJW6A")
public final class LoadContinuation extends t40.d_2 {
    public Object result;
    public int state;
    public final NativeAdLoader loader;

    public LoadContinuation(NativeAdLoader nativeAdLoader, t40.d_2 continuation) {
        super(continuation);
        this.loader = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        Object load = this.loader.load(null, null, null, this);
        // Results that did not suspend are wrapped in a new s_2.
        return load == s40.a_2.COROUTINE_SUSPENDED ? load : new s_2<>(load);
    }
}
