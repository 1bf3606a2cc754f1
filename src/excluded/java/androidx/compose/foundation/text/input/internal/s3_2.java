/*
 * Function1 that, for id 0, passes a SelectionMovementDeletionContext to
 * TextFieldKeyEventHandler.b and, for any other id, passes a String to Og.b.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;

import com.inmobi.media.Og;

import kotlin.jvm.functions.Function1;

public final class s3_2 implements Function1 {
    // Selects which of the two functions invoke runs.
    public final int b;

    public s3_2(int id) {
        this.b = id;
    }

    @Override
    public final Object invoke(Object arg) {
        // This object has no target; only the argument and the id decide the result.
        switch (this.b) {
            case 0:
                return TextFieldKeyEventHandler.b((SelectionMovementDeletionContext) arg);
            default:
                return Og.b((String) arg);
        }
    }
}
