/*
 * Zero-argument function that, by kind, returns Scrollable2DNode.b or lj_2.p applied to the
 * captured object.
 */
package androidx.compose.foundation.gestures;

import com.inmobi.media.lj_2;

public final class a2 implements b50.a_2 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int b;
    /**
     * Captured receiver; its runtime type must match kind or the cast in invoke throws
     * ClassCastException.
     */
    public final Object c;

    public a2(Object obj, int kind) {
        this.b = kind;
        this.c = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return Scrollable2DNode.b((Scrollable2DNode) this.c);
            default:
                return lj_2.p((lj_2) this.c);
        }
    }
}
