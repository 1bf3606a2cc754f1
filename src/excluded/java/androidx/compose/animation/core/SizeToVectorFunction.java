/*
 * Casts the argument to Size and passes it to a VectorConvertersKt helper.
 */
package androidx.compose.animation.core;

import androidx.compose.ui.geometry.Size;

import functions.Function1;

public final class SizeToVectorFunction implements Function1 {
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        return VectorConvertersKt.c((Size) obj);
    }
}
