/*
 * Orders lists of video selections by delegating to VideoTrackInfo.compareSelections, so that
 * method can be passed wherever a Comparator is required.
 */
package androidx.media3.exoplayer.trackselection;

import java.util.Comparator;
import java.util.List;

public final class i implements Comparator {
    public i() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return DefaultTrackSelector.VideoTrackInfo.compareSelections((List) obj, (List) obj2);
    }
}
