/*
 * Casts its two arguments to SaverScope and TextMotion and returns what Savers_androidKt.e builds
 * from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextMotion;

public final class TextMotionSaverAdapter implements b50.p {
    public final Object invoke(Object scope, Object value) {
        return Savers_androidKt.e((SaverScope) scope, (TextMotion) value);
    }
}
