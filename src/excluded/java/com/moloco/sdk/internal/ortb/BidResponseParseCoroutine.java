/*
 * Runs one bid-response parse as a coroutine body and turns every Exception into a value.
 * invokeSuspend passes BidResponse's serializer and the stored response string to the parser's
 * json.a, maps the outcome with BidResponseMapper.map and returns Result.Success. create copies
 * parser and response into a fresh instance, and invoke builds that instance and runs its
 * invokeSuspend straight away.
 */
package com.moloco.sdk.internal.ortb;

import b50.p;

import com.moloco.sdk.internal.ortb.model.BidResponse;

import m40.i0_2;
import m40.t_2;

import m50.k0_2;

import t40.j;

/* compiled from: BidResponseParser.kt */
@t40.f_2(c = "com.moloco.sdk.internal.ortb.BidResponseParserImpl$invoke$2", f = "BidResponseParser.kt", l = {}, m = "invokeSuspend")
public final class BidResponseParseCoroutine extends j implements p {
    public final String response;
    public final BidResponseParserImpl parser;

    public BidResponseParseCoroutine(BidResponseParserImpl parser, String response, r40.e_2<? super BidResponseParseCoroutine> continuation) {
        super(2, (r40.e_2) continuation);
        this.parser = parser;
        this.response = response;
    }

    @Override
    public final r40.e_2<i0_2> create(Object obj, r40.e_2<?> continuation) {
        return (r40.e_2<i0_2>) (r40.e_2) new BidResponseParseCoroutine(this.parser, this.response, (r40.e_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast here; the continuation and the two captured fields are
        // all that reach the new instance.
        return ((BidResponseParseCoroutine) (Object) create((k0_2) scope, (r40.e_2) continuation)).invokeSuspend(i0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        s40.a_2 suspended = s40.a_2.COROUTINE_SUSPENDED;
        t_2.b(obj);
        try {
            g60.b_2 json = this.parser.json;
            String str = this.response;
            json.getClass();
            return new com.moloco.sdk.internal.Result.Success<>(BidResponseMapper.map(json.a(BidResponse.Companion.serializer(), str)));
        } catch (Exception e) {
            // Catching Exception, not Throwable, lets Errors escape; callers get parse and mapping
            // failures as Result.Failure rather than as a throw.
            return new com.moloco.sdk.internal.Result.Failure<>(e);
        }
    }
}
