/*
 * One-argument function whose kind picks DragGestureDetectorKt.i with a captured b50.a_2 and a
 * PointerInputChange, SelectionManager.e with a Long, or completing a captured z1_2.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.ui.input.pointer.PointerInputChange;

import m50.z1_2;

public final class r0_2 implements b50.l {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int b;
    public final Object c;

    public r0_2(Object obj, int kind) {
        this.b = kind;
        this.c = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.b) {
            case 0:
                return DragGestureDetectorKt.i((b50.a_2) this.c, (PointerInputChange) obj);
            case 1:
                return SelectionManager.e((SelectionManager) this.c, (Long) obj);
            // Ignores the argument, calls complete() on the job and returns m40.i0_2.a.
            default:
                z1_2 job = (z1_2) this.c;
                job.complete();
                return m40.i0_2.a;
        }
    }
}
