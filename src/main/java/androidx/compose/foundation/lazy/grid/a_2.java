package androidx.compose.foundation.lazy.grid;

import java.util.ArrayList;

// Cut: the merged VisualTransformation.filter (Compose) and FeatureManager.Callback.onCompleted
// (Facebook) bodies; both call members no published library has (see README).
public final class a_2 {
    /**
     * Appends value to list, then returns the sum. For example, a(5, list, 2, 3) adds 5 and
     * returns 5. The sum wraps on int overflow.
     */
    public static int a(int value, ArrayList list, int first, int second) {
        list.add(Integer.valueOf(value));
        return first + second;
    }

    public static String b(String prefix, String suffix) {
        // A null part is concatenated as the text "null".
        return prefix + suffix;
    }
}
