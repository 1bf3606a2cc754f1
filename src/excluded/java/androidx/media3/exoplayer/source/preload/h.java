/*
 * Carries a mode and two arguments and, when run, passes the pair to one of three static or
 * instance targets. All three fields are final, so a task's inputs cannot change between creation
 * and execution.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.Timeline;

import com.adsurge.adn.d.d_2;
import com.ironsource.A;

import java.util.Map;

public final class h implements Runnable {
    // Selects which task run() performs with c and d.
    public final int b;
    public final Object c;
    public final Object d;

    public h(int i, Object obj, Object obj2) {
        this.b = i;
        this.c = obj;
        this.d = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                // Mode 0 needs c to be a PreloadMediaSource and d a Timeline; mode 1 passes d
                // uncast to d_2, and any other mode expects an A and a Map.
                PreloadMediaSource.e((PreloadMediaSource) this.c, (Timeline) this.d);
                return;
            case 1:
                ((d_2) this.c).a(this.d);
                return;
            default:
                A.h((A) this.c, (Map) this.d);
                return;
        }
    }
}
