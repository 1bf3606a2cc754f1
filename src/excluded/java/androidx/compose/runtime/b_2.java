/*
 * A Consumer that tells a DRM event dispatcher its keys were restored, plus a small arithmetic
 * helper.
 */
package androidx.compose.runtime;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;

public final class b_2 implements Consumer {
    @Override // com.google.android.exoplayer2.util.Consumer
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
    }

    /**
     * Returns i*i2 + i3 + i4. For example, (3, 4, 5, 6) gives 12 + 5 + 6 = 23. Int arithmetic
     * wraps on overflow.
     */
    public static int a(int i, int i2, int i3, int i4) {
        return (i * i2) + i3 + i4;
    }
}
