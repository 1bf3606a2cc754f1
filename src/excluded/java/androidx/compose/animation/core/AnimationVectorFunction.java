/*
 * Passes each AnimationVector argument to AnimationKt's static a.
 */
package androidx.compose.animation.core;

import functions.Function1;

public final class AnimationVectorFunction implements Function1 {
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        return AnimationKt.a((AnimationVector) obj);
    }
}
