/*
 * The kind picks between a seek call on a captured transition state and a pass-through handler
 * call.
 */
package androidx.compose.animation.core;

import functions.Function1;

import handlers.Handler;

public final class SeekableSeekFunction implements Function1 {
    public final int kind;
    /**
     * Holds a SeekableTransitionState for kind 0, and a Handler for any other kind.
     */
    public final Object receiver;

    public SeekableSeekFunction(Object obj, int i11) {
        this.kind = i11;
        this.receiver = obj;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SeekableTransitionState.c((SeekableTransitionState) this.receiver, (Long) obj);
            default:
                ((Handler) this.receiver).invoke(obj);
                // Runs the handler for its side effect, then returns the same object the caller
                // passed in.
                return obj;
        }
    }
}
