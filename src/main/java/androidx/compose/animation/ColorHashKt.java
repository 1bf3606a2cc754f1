/*
 * Holds a hash-combining step and a labelled-pair string builder.
 */
package androidx.compose.animation;

public final class ColorHashKt {
    public static int hashColor(int i11, int i12, long j11) {
        // Returns (Long.hashCode(j11) + i11) * i12. Int overflow wraps.
        return (Long.hashCode(j11) + i11) * i12;
    }

    /**
     * With (3, 4, "w=", ",h=", sb), this appends "w=3,h=4" and returns nothing.
     */
    public static void appendPair(int i11, int i12, String str, String str2, StringBuilder sb2) {
        sb2.append(str);
        sb2.append(i11);
        sb2.append(str2);
        sb2.append(i12);
    }
}
