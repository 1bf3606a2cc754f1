/*
 * Holds three small adapters with no shared state: a static helper that joins four strings and a
 * boolean into one builder, a Function that forwards its argument to b_2.t, and a
 * DebugViewProvider that hands surface creation to DebugViewProvider.a.
 */
package androidx.media3.exoplayer.util;

import android.view.SurfaceView;

import androidx.arch.core.util.Function;

import com.applovin.impl.h5;
import com.applovin.impl.sdk.ad.b_2;
import com.google.android.exoplayer2.util.DebugViewProvider;

public final class a_2 implements Function, DebugViewProvider {
    /**
     * The boolean goes in right after str, ahead of the other strings: ("x=", "b", "c", "d", true)
     * gives "x=truebcd". The builder is returned so the caller can keep appending.
     */
    public static StringBuilder b(String str, String str2, String str3, String str4, boolean z) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(z);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb;
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        // The cast comes first, so an argument that is not an h5 throws ClassCastException before
        // b_2.t is reached.
        return b_2.t((h5) obj);
    }

    @Override // com.google.android.exoplayer2.util.DebugViewProvider
    public SurfaceView getDebugPreviewSurfaceView(int i, int i2) {
        return DebugViewProvider.a(i, i2);
    }
}
