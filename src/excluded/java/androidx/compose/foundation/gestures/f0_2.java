/*
 * Casts the argument to Offset and returns DragGestureDetectorKt.r of it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

public final class f0_2 implements b50.l {
    @Override
    public final Object invoke(Object value) {
        return DragGestureDetectorKt.r((Offset) value);
    }
}
