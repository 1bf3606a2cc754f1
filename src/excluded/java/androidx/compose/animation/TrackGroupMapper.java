/*
 * Holds a string helper and a mapper that turns a track source's groups into a sorted immutable
 * list.
 */
package androidx.compose.animation;

import java.util.Map;

import my.TrackComparator;
import my.TrackSourceInfo;

import op.ObjectMapper;

import collections.ImmutableList;
import collections.VendorListManager;

public final class TrackGroupMapper implements ObjectMapper {
    /**
     * Appends the map's toString and then the char, and returns the whole builder contents.
     */
    public static String appendMap(StringBuilder sb2, Map map, char c11) {
        sb2.append(map);
        sb2.append(c11);
        return sb2.toString();
    }

    @Override // op.ObjectMapper
    public Object apply(Object obj) {
        // Sorts the source's track groups with a new TrackComparator, then copies the sorted
        // result into an ImmutableList.
        return ImmutableList.copyOf(VendorListManager.sort(((TrackSourceInfo) obj).getTrackGroups().groups, new TrackComparator()));
    }
}
