/*
 * Casts its two arguments to SaverScope and BaselineShift and returns SaversKt.Z of them; an
 * argument of the wrong type throws ClassCastException.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.BaselineShift;

public final class BaselineShiftSaverAdapter implements b50.p {
    public final Object invoke(Object scope, Object value) {
        return SaversKt.Z((SaverScope) scope, (BaselineShift) value);
    }
}
