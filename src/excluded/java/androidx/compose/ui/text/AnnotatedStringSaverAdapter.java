/*
 * Casts its two arguments to SaverScope and AnnotatedString and returns SaversKt.n of them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

public final class AnnotatedStringSaverAdapter implements b50.p {
    public final Object invoke(Object scope, Object value) {
        return SaversKt.n((SaverScope) scope, (AnnotatedString) value);
    }
}
