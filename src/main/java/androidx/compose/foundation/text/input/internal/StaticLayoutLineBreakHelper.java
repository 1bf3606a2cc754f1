/*
 * Applies a LineBreakConfig to a StaticLayout.Builder, mutating the builder in place.
 * setLineBreakConfig exists only from Android API level 33, so callers must check the API level
 * first.
 */
package androidx.compose.foundation.text.input.internal;

import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

public final class StaticLayoutLineBreakHelper {
    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }
}
