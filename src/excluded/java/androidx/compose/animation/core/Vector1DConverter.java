/*
 * The kind picks a one-dimensional vector converter or a text-input call on a List.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;

import java.util.List;

import functions.Function1;

public final class Vector1DConverter implements Function1 {
    /**
     * A value of 0 expects an AnimationVector1D. Every other value expects a List.
     */
    public final int kind;

    public Vector1DConverter(int i11) {
        this.kind = i11;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return VectorConvertersKt.j((AnimationVector1D) obj);
            default:
                // Every kind other than 0 reaches here.
                return LegacyTextInputMethodRequest.c((List) obj);
        }
    }
}
