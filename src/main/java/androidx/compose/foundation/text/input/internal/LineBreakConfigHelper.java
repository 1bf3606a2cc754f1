/*
 * Returns a new LineBreakConfig.Builder on each call, so callers never share builder state.
 */
package androidx.compose.foundation.text.input.internal;

import android.graphics.text.LineBreakConfig;

public final class LineBreakConfigHelper {
    public static LineBreakConfig.Builder newBuilder() {
        return new LineBreakConfig.Builder();
    }
}
