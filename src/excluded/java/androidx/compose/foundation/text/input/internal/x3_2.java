/*
 * Binds a target and an argument so that a no-argument call can run later. invoke() picks a static
 * helper by the kind code, casts the target and argument to the types that helper expects, and
 * returns its result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;

import b50.a_2;

public final class x3_2 implements a_2 {
    // selects the call made by invoke()
    public final int b;
    public final Object c;
    /**
     * The second operand: an OutputTransformation for kind 0, otherwise an m50.k0_2 value.
     */
    public final Object d;

    public x3_2(int i, Object target, Object argument) {
        this.b = i;
        this.c = target;
        this.d = argument;
    }

    @Override // b50.a_2
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return TransformedTextFieldState.b((TransformedTextFieldState) this.c, (OutputTransformation) this.d);
            // Any kind other than 0, such as 1 or -1, ends up here.
            default:
                return ModalBottomSheetKt.c((ModalBottomSheetState) this.c, (m50.k0_2) this.d);
        }
    }
}
