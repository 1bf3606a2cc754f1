/*
 * One-argument function whose kind chooses between DragGestureNode.a on the captured node with a
 * PointerType, or disposing a captured e1 handle.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerType;

import m50.e1;

public final class c1_2 implements b50.l {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int b;
    public final Object c;

    public c1_2(Object obj, int kind) {
        this.b = kind;
        this.c = obj;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.b) {
            case 0:
                return DragGestureNode.a((DragGestureNode) this.c, (PointerType) value);
            // Ignores the argument, disposes the handle and returns m40.i0_2.a.
            default:
                e1 handle = (e1) this.c;
                handle.dispose();
                return m40.i0_2.a;
        }
    }
}
