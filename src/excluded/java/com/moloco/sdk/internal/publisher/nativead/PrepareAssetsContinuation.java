/*
 * Keeps resume state for NativeAdLoader.prepareAssets: invokeSuspend stores the resumed value in
 * result, sets the sign bit of state and calls prepareAssets again with null, 0L and this object.
 */
package com.moloco.sdk.internal.publisher.nativead;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* compiled from: NativeAdLoader.kt */
@t40.f_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {286}, m = "prepareAssets-8Mi8wO0")
public final class PrepareAssetsContinuation extends t40.d_2 {
    public Object result;
    public int state;
    public final NativeAdLoader loader;

    public PrepareAssetsContinuation(NativeAdLoader nativeAdLoader, t40.d_2 continuation) {
        super(continuation);
        this.loader = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        // The call's value is returned directly, with no s_2 wrapping.
        return this.loader.prepareAssets(null, 0L, this);
    }
}
