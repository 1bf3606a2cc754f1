/*
 * Holds a hash-combining helper and a listener that reacts to invalidated track selections through
 * a static DownloadHelper call.
 */
package androidx.compose.animation;

import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public final class TrackInvalidationListener implements TrackSelector.InvalidationListener {
    public static int hashBoolean(int i11, int i12, boolean z11) {
        // Returns (Boolean.hashCode(z11) + i11) * i12. Int overflow wraps.
        return (Boolean.hashCode(z11) + i11) * i12;
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public void onTrackSelectionsInvalidated() {
        // Takes no input and ignores the event's context.
        DownloadHelper.b();
    }
}
