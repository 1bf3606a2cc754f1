/*
 * Adapts a stored function into a call that takes a Long.
 */
package androidx.compose.animation.core;

import functions.Function1;

public final class LongSuspendFunction implements Function1 {
    public final Function1 function;

    public LongSuspendFunction(Function1 function1) {
        this.function = function1;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // Each invoke passes the Long argument and the same stored function to
        // SuspendAnimationKt.e.
        return SuspendAnimationKt.e((Long) obj, this.function);
    }
}
