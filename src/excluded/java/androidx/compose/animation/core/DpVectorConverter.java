/*
 * Casts the argument to Dp and passes it to a VectorConvertersKt helper.
 */
package androidx.compose.animation.core;

import androidx.compose.ui.unit.Dp;

import functions.Function1;

public final class DpVectorConverter implements Function1 {
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        return VectorConvertersKt.b((Dp) obj);
    }
}
