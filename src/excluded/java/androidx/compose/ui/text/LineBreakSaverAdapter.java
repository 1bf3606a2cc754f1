/*
 * Casts its two arguments to SaverScope and LineBreak and returns what Savers_androidKt.g builds
 * from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineBreak;

public final class LineBreakSaverAdapter implements b50.p {
    public final Object invoke(Object scope, Object value) {
        return Savers_androidKt.g((SaverScope) scope, (LineBreak) value);
    }
}
