/*
 * Zero-argument function that, by kind, returns AnchoredDraggableState.d of a captured state or
 * ea_2.a of a captured ea_2.
 */
package androidx.compose.foundation.gestures;

import com.inmobi.media.ea_2;

public final class n_2 implements b50.a_2 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int b;
    public final Object c;

    public n_2(Object obj, int kind) {
        this.b = kind;
        this.c = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return AnchoredDraggableState.d((AnchoredDraggableState) this.c);
            default:
                // Uses the two-argument ea_2.a overload, passing the fixed label
                // "IncompleteLogFinalizer".
                return ea_2.a((ea_2) this.c, "IncompleteLogFinalizer");
        }
    }
}
