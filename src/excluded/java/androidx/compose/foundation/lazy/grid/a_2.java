package androidx.compose.foundation.lazy.grid;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;

import java.util.ArrayList;

public final class a_2 implements VisualTransformation, FeatureManager.Callback {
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

    @Override
    public TransformedText filter(AnnotatedString annotatedString) {
        return VisualTransformation.Companion.a(annotatedString);
    }

    @Override
    public void onCompleted(boolean enabled) {
        // Forwards the completion flag as it is, with no filtering.
        AppEventsManager$start$1.l(enabled);
    }
}
