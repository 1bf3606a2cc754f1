/*
 * A TextInclusionStrategy that decides whether two rectangles are included by delegating to
 * TextInclusionStrategy.Companion.c.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.geometry.Rect;

public final class TextInclusionStrategyC implements TextInclusionStrategy {
    public final boolean isIncluded(Rect rect, Rect otherRect) {
        return TextInclusionStrategy.Companion.c(rect, otherRect);
    }
}
