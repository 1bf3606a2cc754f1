/*
 * Casts the argument to PointerType and returns ScrollableKt.a of it; other types throw
 * ClassCastException.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerType;

public final class c2_2 implements b50.l {
    @Override
    public final Object invoke(Object value) {
        return ScrollableKt.a((PointerType) value);
    }
}
