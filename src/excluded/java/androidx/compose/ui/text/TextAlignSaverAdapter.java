/*
 * Casts its two arguments to SaverScope and TextAlign and returns what SaversKt.C builds from
 * them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextAlign;

public final class TextAlignSaverAdapter implements b50.p {
    public final Object invoke(Object scope, Object value) {
        return SaversKt.C((SaverScope) scope, (TextAlign) value);
    }
}
