/*
 * Serves two roles: a cancellation handle whose cancel() delegates to the companion helper, and a
 * Consumer that tells a DRM event dispatcher its keys were removed.
 */
package androidx.compose.runtime;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;

public final class d_2 implements CancellationHandle, Consumer {

    @Override // androidx.compose.runtime.CancellationHandle
    public void cancel() {
        CancellationHandle.Companion.a();
    }

    /**
     * The argument must be a DrmSessionEventListener.EventDispatcher, or the cast throws.
     */
    @Override // com.google.android.exoplayer2.util.Consumer
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
    }
}
