/*
 * Casts the argument to Float and passes it to a VectorConvertersKt helper.
 */
package androidx.compose.animation.core;

import functions.Function1;

public final class FloatVectorConverter implements Function1 {
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        return VectorConvertersKt.e((Float) obj);
    }
}
