/*
 * Keeps resume state for the static NativeAdLoader.fetchAssets: adLoader, adUnitId and acmRequest
 * are held across suspensions. invokeSuspend stores the resumed value, flags state and re-enters
 * with the loader, null, 0L and this object.
 */
package com.moloco.sdk.internal.publisher.nativead;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* compiled from: NativeAdLoader.kt */
@t40.f_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {239}, m = "fetchAssets-8Mi8wO0")
public final class FetchAssetsContinuation extends t40.d_2 {
    public NativeAdLoader adLoader;
    public String adUnitId;
    public com.moloco.sdk.acm.AcmEvent acmRequest;
    public Object result;
    public int state;
    public final NativeAdLoader loader;

    public FetchAssetsContinuation(NativeAdLoader nativeAdLoader, t40.d_2 continuation) {
        super(continuation);
        this.loader = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        // Unlike the handle-stage continuations, the result is returned as is, with no s_2
        // wrapping.
        return NativeAdLoader.fetchAssets(this.loader, null, 0L, this);
    }
}
