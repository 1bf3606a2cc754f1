/*
 * Wraps an IME change listener together with a transformed text field state. Each onChange call is
 * passed, along with both held objects, to a static TransformedTextFieldState helper.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldState;

public final class w3_2 implements TextFieldState.NotifyImeListener {

    public final TextFieldState.NotifyImeListener a;

    public final TransformedTextFieldState b;

    public w3_2(TransformedTextFieldState transformedTextFieldState, TextFieldState.NotifyImeListener notifyImeListener) {
        this.a = notifyImeListener;
        this.b = transformedTextFieldState;
    }

    @Override // androidx.compose.foundation.text.input.TextFieldState.NotifyImeListener
    public final void onChange(TextFieldCharSequence before, TextFieldCharSequence after, boolean z) {
        // The argument order differs from the constructor: the listener comes first, then the
        // state, then the before and after text and the flag.
        TransformedTextFieldState.c(this.a, this.b, before, after, z);
    }
}
