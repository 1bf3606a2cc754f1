/*
 * Zero-argument function that, by kind, returns ScrollableNode.b or lj_2.e applied to the captured
 * object.
 */
package androidx.compose.foundation.gestures;

import com.inmobi.media.lj_2;

public final class f2_2 implements b50.a_2 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int b;
    /**
     * Receiver for the chosen call; kind 0 needs a ScrollableNode, any other kind an lj_2.
     */
    public final Object c;

    public f2_2(Object obj, int kind) {
        this.b = kind;
        this.c = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return ScrollableNode.b((ScrollableNode) this.c);
            default:
                return lj_2.e((lj_2) this.c);
        }
    }
}
