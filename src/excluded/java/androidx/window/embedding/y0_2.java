/*
 * Has three behaviours chosen by kind, and each reads the stored argument as a different type: a
 * provider passed to k0, a nested supplier to run, or a Context for FirebaseAnalytics.
 */
package androidx.window.embedding;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import m40.i0_2;

public final class y0_2 implements b50.a_2 {
    public final int kind;
    public final Object arg;

    public y0_2(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke() {
        i0_2 unit = i0_2.a;
        switch (this.kind) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.k0((SafeActivityEmbeddingComponentProvider) this.arg);
            case 1:
                ((b50.a_2) this.arg).invoke();
                // The nested supplier's own result is discarded, and the shared i0_2.a value is
                // returned instead.
                return unit;
            // Every kind other than 0 and 1 lands here, so the argument must then be a Context.
            default:
                return FirebaseAnalytics.getInstance((Context) this.arg);
        }
    }
}
