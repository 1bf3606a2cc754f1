/*
 * Kind 0 saves a FontStyle through SaversKt.m. Any other kind makes invoke a fold step over h.a_2
 * elements that raises an Integer tally for each u2_2 element.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.font.FontStyle;

import m50.u2_2;

import r40.h;

public final class FontStyleOrDepthAdapter implements b50.p {
    public final int kind;
    public FontStyleOrDepthAdapter(int kind) {
        this.kind = kind;
    }

    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return SaversKt.m((SaverScope) first, (FontStyle) second);
            default:
                h.a_2 element = (h.a_2) second;
                // Elements that are not u2_2 pass the accumulator through unchanged.
                if (!(element instanceof u2_2)) {
                    return first;
                }
                Integer count;
                if (first instanceof Integer) {
                    count = (Integer) first;
                } else {
                    count = null;
                }
                // A missing count is treated as 1
                int countValue = count != null ? count : 1;
                // A tally of 0 returns the element itself instead of a number.
                if (countValue == 0) {
                    return element;
                }
                // For example, an accumulator of 3 yields 4, and a non-Integer accumulator yields
                // 2.
                return Integer.valueOf(countValue + 1);
        }
    }
}
