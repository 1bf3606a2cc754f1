/*
 * Passes each Function0 argument to TransitionKt.c.
 */
package androidx.compose.animation.core;

import functions.Function0;

import functions.Function1;

public final class TransitionStateFunction implements Function1 {
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        return TransitionKt.c((Function0) obj);
    }
}
