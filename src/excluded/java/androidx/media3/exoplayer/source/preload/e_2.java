/*
 * Packages one of two deferred calls as a Runnable. The int fixed at construction decides, when
 * run() executes, how the stored object is cast and which method it is handed to.
 */
package androidx.media3.exoplayer.source.preload;

import com.adsurge.adn.e0.a_2;

public final class e_2 implements Runnable {
    // Selects which task run() performs on c.
    public final int b;
    public final Object c;

    public e_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            // Only mode 0 expects c to be a PreloadMediaSource; every other value, negative ones
            // included, reaches the default branch and casts c to a_2.
            case 0:
                PreloadMediaSource.b((PreloadMediaSource) this.c);
                return;
            default:
                ((a_2) this.c).e();
                return;
        }
    }
}
