/*
 * Casts its two arguments to SaverScope and TextMotion.Linearity and returns what
 * Savers_androidKt.c builds from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextMotion;

public final class LinearitySaverAdapter implements b50.p {
    public final Object invoke(Object scope, Object value) {
        return Savers_androidKt.c((SaverScope) scope, (TextMotion.Linearity) value);
    }
}
