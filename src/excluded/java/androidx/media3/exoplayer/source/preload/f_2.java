/*
 * Defers one of four calls on a single stored object behind the Runnable interface. The mode fixed
 * at construction picks the branch, and the object's runtime type must match that branch's cast.
 */
package androidx.media3.exoplayer.source.preload;

import com.adsurge.adn.e0.a_2;
import com.applovin.impl.p3_2;
import com.google.android.exoplayer2.ui.PlayerControlView;

public final class f_2 implements Runnable {
    // Selects which task run() performs on c.
    public final int b;
    public final Object c;

    public f_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Modes 0, 1 and 2 each expect a different type in c; any other value reaches default,
        // which expects a_2, so a mismatched pair fails only when run() executes.
        switch (this.b) {
            case 0:
                PreloadMediaSource.c((PreloadMediaSource) this.c);
                return;
            case 1:
                ((p3_2) this.c).h();
                return;
            case 2:
                PlayerControlView.a((PlayerControlView) this.c);
                return;
            default:
                ((a_2) this.c).d();
                return;
        }
    }
}
