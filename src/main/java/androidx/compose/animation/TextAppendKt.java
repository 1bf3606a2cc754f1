/*
 * Holds a float-append helper and a logging helper that writes a warning.
 */
package androidx.compose.animation;

import com.google.android.exoplayer2.util.Log;

public final class TextAppendKt {
    /**
     * Returns the whole builder contents after appending the float and the char.
     */
    public static String appendFloat(StringBuilder sb2, float f11, char c11) {
        sb2.append(f11);
        sb2.append(c11);
        return sb2.toString();
    }

    public static void logWarning(String str, String str2, String str3) {
        // str3 is the log tag, and the message is str followed by str2.
        Log.w(str3, new StringBuilder(str).append(str2).toString());
    }
}
