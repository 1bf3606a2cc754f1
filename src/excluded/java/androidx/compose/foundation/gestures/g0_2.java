/*
 * Casts the argument to Offset and returns DragGestureDetectorKt.q of it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

public final class g0_2 implements b50.l {
    @Override
    public final Object invoke(Object value) {
        return DragGestureDetectorKt.q((Offset) value);
    }
}
