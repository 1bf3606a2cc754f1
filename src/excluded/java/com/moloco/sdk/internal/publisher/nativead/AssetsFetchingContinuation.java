/*
 * Keeps resume state for NativeAdLoader.handleAssetsFetching across suspensions. bidResponse,
 * publisher and stageResult are public slots beside result and state. invokeSuspend stores the
 * resumed value, flags state and re-enters the loader with this object, passing null and 0L for
 * the remaining arguments.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.OrtbResponse;
import com.moloco.sdk.internal.publisher.AdLoadListener;

import m40.s_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* compiled from: NativeAdLoader.kt */
@t40.f_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {189, 202, 209}, m = "handleAssetsFetching-yxL6bBk")
public final class AssetsFetchingContinuation extends t40.d_2 {
    public OrtbResponse bidResponse;
    public AdLoadListener publisher;
    public Object stageResult;
    public Object result;
    public int state;
    public final NativeAdLoader loader;

    public AssetsFetchingContinuation(NativeAdLoader nativeAdLoader, t40.d_2 continuation) {
        super(continuation);
        this.loader = nativeAdLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        Object handleAssetsFetching = this.loader.handleAssetsFetching(null, null, null, 0L, this);
        // COROUTINE_SUSPENDED goes back untouched so the suspension propagates; any other value is
        // wrapped in a new s_2 first.
        return handleAssetsFetching == s40.a_2.COROUTINE_SUSPENDED ? handleAssetsFetching : new s_2<>(handleAssetsFetching);
    }
}
