/*
 * Casts its two arguments to SaverScope and SpanStyle and returns SaversKt.j of them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

public final class SpanStyleSaverAdapter implements b50.p {
    public final Object invoke(Object scope, Object value) {
        return SaversKt.j((SaverScope) scope, (SpanStyle) value);
    }
}
