/*
 * Casts its two arguments to SaverScope and ParagraphStyle and returns SaversKt.e0 of them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

public final class ParagraphStyleSaverAdapter implements b50.p {
    public final Object invoke(Object scope, Object value) {
        return SaversKt.e0((SaverScope) scope, (ParagraphStyle) value);
    }
}
