/*
 * Joins str, str2 and the decimal form of i in that order, so ("a", "b", 7) gives "ab7".
 */
package androidx.media3.extractor.mp4;

public final class d_2 {
    public static String a(int i, String str, String str2) {
        return str + str2 + i;
    }
}
