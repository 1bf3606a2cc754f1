/*
 * Holds a target and an argument for a deferred no-argument call. Kind 0 pairs a transformed text
 * field state with a codepoint transformation. Any other kind pairs a modal bottom sheet state
 * with an m50.k0_2 value.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;

import b50.a_2;

public final class y3_2 implements a_2 {
    // selects the call made by invoke()
    public final int b;
    public final Object c;
    public final Object d;

    public y3_2(int i, Object target, Object argument) {
        this.b = i;
        this.c = target;
        this.d = argument;
    }

    @Override // b50.a_2
    public final Object invoke() {
        // The casts happen only when invoke() runs, so a mismatched target type fails here rather
        // than at construction.
        switch (this.b) {
            case 0:
                return TransformedTextFieldState.a((TransformedTextFieldState) this.c, (CodepointTransformation) this.d);
            default:
                return ModalBottomSheetKt.g((ModalBottomSheetState) this.c, (m50.k0_2) this.d);
        }
    }
}
