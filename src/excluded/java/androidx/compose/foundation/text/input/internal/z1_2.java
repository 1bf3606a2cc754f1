/*
 * Stores a string, a list and an int, and applies them to a text field buffer when invoke()
 * receives one.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import java.util.List;

public final class z1_2 implements b50.l {
    public final String b;
    public final List c;
    public final int d;

    /**
     * The int comes first in this constructor but is forwarded in third place, after the string
     * and the list.
     */
    public z1_2(int i, String str, List list) {
        this.b = str;
        this.c = list;
        this.d = i;
    }

    @Override // b50.l
    public final Object invoke(Object obj) {
        TextFieldBuffer textFieldBuffer = (TextFieldBuffer) obj;
        return ImeEditCommand_androidKt.b(this.b, this.c, this.d, textFieldBuffer);
    }
}
