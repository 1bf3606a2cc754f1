/*
 * Casts its two arguments to SaverScope and TextDecoration and returns what SaversKt.p builds from
 * them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextDecoration;

public final class TextDecorationSaverAdapter implements b50.p {
    public final Object invoke(Object scope, Object value) {
        return SaversKt.p((SaverScope) scope, (TextDecoration) value);
    }
}
