/*
 * One hash-combining step that adds Long.hashCode(value) to hash and then multiplies, e.g. a(1,
 * 31, 2) = (1+2)*31 = 93; int overflow wraps.
 */
package androidx.compose.foundation.gestures;

public final class t1_2 {
    public static int a(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
