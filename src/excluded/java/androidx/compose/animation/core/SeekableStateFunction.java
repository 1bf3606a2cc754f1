/*
 * Passes each SeekableTransitionState argument to TransitionKt.d.
 */
package androidx.compose.animation.core;

import functions.Function1;

public final class SeekableStateFunction implements Function1 {
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        return TransitionKt.d((SeekableTransitionState) obj);
    }
}
