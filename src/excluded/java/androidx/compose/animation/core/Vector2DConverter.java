/*
 * Passes each AnimationVector2D argument to VectorConvertersKt.o.
 */
package androidx.compose.animation.core;

import functions.Function1;

public final class Vector2DConverter implements Function1 {
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        return VectorConvertersKt.o((AnimationVector2D) obj);
    }
}
