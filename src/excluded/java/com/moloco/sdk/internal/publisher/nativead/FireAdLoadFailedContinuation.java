/*
 * Delivers a load failure to an AdLoadListener as a coroutine body. The listener, the AdLoadError
 * and the OrtbResponse are captured at construction, and create copies all three into a fresh
 * instance. invoke builds that instance and runs it at once. invokeSuspend calls onAdLoadFailed
 * with the error and the response, then returns i0_2.a without ever suspending.
 */
package com.moloco.sdk.internal.publisher.nativead;

import b50.p;

import com.moloco.sdk.internal.AdLoadError;
import com.moloco.sdk.internal.ortb.model.OrtbResponse;
import com.moloco.sdk.internal.publisher.AdLoadListener;

import m40.i0_2;
import m40.t_2;

import m50.k0_2;

/* compiled from: NativeAdLoader.kt */
@t40.f_2(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader$fireAdLoadFailedEventOnUiThread$2", f = "NativeAdLoader.kt", l = {}, m = "invokeSuspend")
public final class FireAdLoadFailedContinuation extends t40.j implements p {
    public final AdLoadError $error;
    public final OrtbResponse $ortbResponse;
    public final AdLoadListener $publisher;

    public FireAdLoadFailedContinuation(AdLoadListener publisher, AdLoadError error, OrtbResponse ortbResponse, r40.e_2<? super FireAdLoadFailedContinuation> continuation) {
        super(2, (r40.e_2) continuation);
        this.$publisher = publisher;
        this.$error = error;
        this.$ortbResponse = ortbResponse;
    }

    @Override
    public final r40.e_2<i0_2> create(Object obj, r40.e_2<?> continuation) {
        return (r40.e_2<i0_2>) (r40.e_2) new FireAdLoadFailedContinuation(this.$publisher, this.$error, this.$ortbResponse, (r40.e_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FireAdLoadFailedContinuation) (Object) create((k0_2) scope, (r40.e_2) continuation)).invokeSuspend(i0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s40.a_2 suspended = s40.a_2.COROUTINE_SUSPENDED;
        t_2.b(obj);
        // Each run reports exactly once; an exception thrown by the listener is not caught here
        // and leaves the body.
        this.$publisher.onAdLoadFailed(this.$error, this.$ortbResponse);
        return i0_2.a;
    }
}
