/*
 * Casts its two arguments to SaverScope and LineHeightStyle.Mode and returns what SaversKt.V
 * builds from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineHeightStyle;

public final class LineHeightModeSaverAdapter implements b50.p {
    public final Object invoke(Object scope, Object value) {
        return SaversKt.V((SaverScope) scope, (LineHeightStyle.Mode) value);
    }
}
