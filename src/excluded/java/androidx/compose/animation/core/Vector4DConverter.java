/*
 * Passes each AnimationVector4D argument to VectorConvertersKt.q.
 */
package androidx.compose.animation.core;

import functions.Function1;

public final class Vector4DConverter implements Function1 {
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        return VectorConvertersKt.q((AnimationVector4D) obj);
    }
}
