/*
 * Kind zero yields SafeActivityEmbeddingComponentProvider.h0(); every other kind yields gi_2.A(),
 * which is called again on each invoke.
 */
package androidx.window.embedding;

import com.inmobi.media.gi_2;

public final class p1_2 implements b50.a_2 {
    public final int kind;

    public p1_2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            return gi_2.A();
        }
        return SafeActivityEmbeddingComponentProvider.h0();
    }
}
