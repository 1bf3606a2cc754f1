/*
 * Captures an edit-command scope and two ints, so that a text field buffer edit can run later as a
 * one-argument callback.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

public final class y1 implements b50.l {
    public final ImeEditCommandScope b;
    public final int c;
    public final int d;

    public y1(ImeEditCommandScope imeEditCommandScope, int i, int i2) {
        this.b = imeEditCommandScope;
        this.c = i;
        this.d = i2;
    }

    @Override // b50.l
    public final Object invoke(Object obj) {
        TextFieldBuffer textFieldBuffer = (TextFieldBuffer) obj;
        // The order changes on the way out: the two ints come first, then the scope, then the
        // buffer cast from the argument.
        return ImeEditCommand_androidKt.d(this.c, this.d, this.b, textFieldBuffer);
    }
}
