/*
 * Three-argument function that casts two PointerInputChange values and an Offset, in that order,
 * and returns DragGestureDetectorKt.p of them.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class t0_2 implements b50.q {
    @Override
    public final Object invoke(Object first, Object second, Object offset) {
        return DragGestureDetectorKt.p((PointerInputChange) first, (PointerInputChange) second, (Offset) offset);
    }
}
