/*
 * Returns one of four values per call, chosen by kind: 0 gives a provider result, 1 gives the
 * static i0_2.a, 2 gives a new h on each call, and any other kind gives bk_2.c().
 */
package androidx.window.embedding;

import com.inmobi.media.bk_2;

import m40.i0_2;

import deviceinfo.h;

public final class a1_2 implements b50.a_2 {
    public final int kind;

    public a1_2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.b0();
            case 1:
                return i0_2.a;
            case 2:
                return new h();
            // This branch also covers negative kinds and any kind above 2.
            default:
                return bk_2.c();
        }
    }
}
