/*
 * Keeps resume state for InitializationHandler.awaitAdFactory: invokeSuspend records the resumed
 * value in result, sets the sign bit of state and calls awaitAdFactory again with this object,
 * returning that call's value unchanged.
 */
package com.moloco.sdk.internal.publisher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* compiled from: InitializationHandler.kt */
@t40.f_2(c = "com.moloco.sdk.internal.publisher.InitializationHandler", f = "InitializationHandler.kt", l = {85}, m = "awaitAdFactory")
public final class AwaitAdFactoryContinuation extends t40.d_2 {
    public Object result;
    public int state;
    // The handler is fixed at construction, and every resume re-enters it.
    public final InitializationHandler handler;

    public AwaitAdFactoryContinuation(InitializationHandler initializationHandler, t40.d_2 continuation) {
        super(continuation);
        this.handler = initializationHandler;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return this.handler.awaitAdFactory(this);
    }
}
