/*
 * Ranks lists of text track selections by deferring to TextTrackInfo.compareSelections; both raw
 * Object arguments must be Lists.
 */
package androidx.media3.exoplayer.trackselection;

import java.util.Comparator;
import java.util.List;

public final class k implements Comparator {
    public k() {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return DefaultTrackSelector.TextTrackInfo.compareSelections((List) obj, (List) obj2);
    }
}
