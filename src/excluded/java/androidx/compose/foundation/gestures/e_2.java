/*
 * Casts the argument to PointerType and returns AnchoredDraggableKt.b of it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerType;

public final class e_2 implements b50.l {
    @Override
    public final Object invoke(Object value) {
        return AnchoredDraggableKt.b((PointerType) value);
    }
}
