/*
 * Passes each AnimationScope argument to SuspendAnimationKt.f.
 */
package androidx.compose.animation.core;

import functions.Function1;

public final class ScopeFunction implements Function1 {
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        return SuspendAnimationKt.f((AnimationScope) obj);
    }
}
