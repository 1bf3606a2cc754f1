/*
 * Kind zero returns SafeActivityEmbeddingComponentProvider.f0(); nonzero kinds return a new
 * Handler on each call, bound to the main Looper so that posted work runs on the main thread.
 */
package androidx.window.embedding;

import android.os.Handler;
import android.os.Looper;

public final class n0_2 implements b50.a_2 {
    public final int kind;

    public n0_2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            return new Handler(Looper.getMainLooper());
        }
        return SafeActivityEmbeddingComponentProvider.f0();
    }
}
