/*
 * Zero-argument function whose kind picks one of three results built from the captured object:
 * ScrollableNode.e, a new r7.b_2, or lj_2.d.
 */
package androidx.compose.foundation.gestures;

import com.inmobi.media.lj_2;

public final class e2_2 implements b50.a_2 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int b;
    public final Object c;

    public e2_2(Object obj, int kind) {
        this.b = kind;
        this.c = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return ScrollableNode.e((ScrollableNode) this.c);
            case 1:
                od.m source = (od.m) this.c;
                return new r7.b_2(source);
            // Any kind except 0 and 1 reaches here, so the capture must be an lj_2.
            default:
                return lj_2.d((lj_2) this.c);
        }
    }
}
