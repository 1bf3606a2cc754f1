/*
 * Compares two VideoTrackInfo objects by deferring to the static VideoTrackInfo.a, letting that
 * method be passed as a Comparator.
 */
package androidx.media3.exoplayer.trackselection;

import java.util.Comparator;

public final class v implements Comparator {
    public v() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return DefaultTrackSelector.VideoTrackInfo.a((DefaultTrackSelector.VideoTrackInfo) obj, (DefaultTrackSelector.VideoTrackInfo) obj2);
    }
}
