/*
 * Takes a boolean from Yg.c() for nonzero kinds or from SafeActivityEmbeddingComponentProvider.H()
 * for kind zero, and returns it boxed as a Boolean because invoke returns Object.
 */
package androidx.window.embedding;

import com.inmobi.media.Yg;

public final class p0_2 implements b50.a_2 {
    public final int kind;

    public p0_2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        boolean value;
        if (this.kind != 0) {
            value = Yg.c();
        } else {
            value = SafeActivityEmbeddingComponentProvider.H();
        }
        return value;
    }
}
