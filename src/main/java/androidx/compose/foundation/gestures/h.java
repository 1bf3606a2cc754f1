/*
 * Concatenation helpers: a(5, "n=", "!") yields "n=5!", and b appends the given builder's current
 * contents after the prefix.
 */
package androidx.compose.foundation.gestures;

public final class h {
    public static String a(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String b(String prefix, StringBuilder builder) {
        return new StringBuilder(prefix).append((Object) builder).toString();
    }
}
