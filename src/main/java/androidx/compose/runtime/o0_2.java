/*
 * Returns str followed by obj's string form. For example, a(5, "x") gives "x5". A null obj appends
 * the text null, and a null str throws.
 */
package androidx.compose.runtime;

public final class o0_2 {
    public static String a(Object obj, String str) {
        return new StringBuilder(str).append(obj).toString();
    }
}
