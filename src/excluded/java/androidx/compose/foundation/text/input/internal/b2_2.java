/*
 * Function1 that takes a TextFieldBuffer and passes the two ints and the ImeEditCommandScope
 * captured at construction, followed by the buffer, to ImeEditCommand_androidKt.c.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import kotlin.jvm.functions.Function1;

public final class b2_2 implements Function1 {
    public final int b;
    public final int c;
    public final ImeEditCommandScope d;

    /**
     * The scope comes first here but is passed after first and second in the call.
     */
    public b2_2(ImeEditCommandScope imeEditCommandScope, int first, int second) {
        this.b = first;
        this.c = second;
        this.d = imeEditCommandScope;
    }

    @Override
    public final Object invoke(Object buffer) {
        return ImeEditCommand_androidKt.c(this.b, this.c, this.d, (TextFieldBuffer) buffer);
    }
}
