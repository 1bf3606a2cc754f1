/*
 * Compares two VideoTrackInfo objects by deferring to the static VideoTrackInfo.b, letting that
 * method be passed as a Comparator.
 */
package androidx.media3.exoplayer.trackselection;

import java.util.Comparator;

public final class u implements Comparator {
    public u() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return DefaultTrackSelector.VideoTrackInfo.b((DefaultTrackSelector.VideoTrackInfo) obj, (DefaultTrackSelector.VideoTrackInfo) obj2);
    }
}
