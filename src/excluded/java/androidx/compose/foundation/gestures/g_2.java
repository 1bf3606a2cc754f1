/*
 * By kind, returns AnchoredDraggableKt.d of a captured Density or a new nh.b_2 built from a
 * captured lh.g_2.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.unit.Density;

public final class g_2 implements b50.a_2 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int b;
    public final Object c;

    public g_2(Object obj, int kind) {
        this.b = kind;
        this.c = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return AnchoredDraggableKt.d((Density) this.c);
            default:
                lh.g_2 source = (lh.g_2) this.c;
                // Reads h_3.getValue() on every invoke rather than once at construction, casting
                // the value to vf.b_2.
                return new nh.b_2((vf.b_2) source.h_3.getValue());
        }
    }
}
