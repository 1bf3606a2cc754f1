/*
 * Kind zero returns SafeActivityEmbeddingComponentProvider.N(); other kinds return k.a called with
 * the fixed name "AnrInterceptorThread", and that call is made again on each invoke.
 */
package androidx.window.embedding;

import androidx.media3.exoplayer.offline.k;

public final class l0_2 implements b50.a_2 {
    public final int kind;

    public l0_2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            return k.a("AnrInterceptorThread");
        }
        return SafeActivityEmbeddingComponentProvider.N();
    }
}
