/*
 * Kind zero returns SafeActivityEmbeddingComponentProvider.z(), kind one returns od.a_2.g.a() cast
 * to h and then to m, and any other kind returns e_2.a().
 */
package androidx.window.embedding;

import com.inmobi.media.e_2;

import od.h;
import od.m;

public final class h1_2 implements b50.a_2 {
    public final int kind;

    public h1_2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.z();
            case 1:
                // Both casts are checked at run time, so a value of another type throws
                // ClassCastException.
                return (m) (h) od.a_2.g.a();
            default:
                return e_2.a();
        }
    }
}
