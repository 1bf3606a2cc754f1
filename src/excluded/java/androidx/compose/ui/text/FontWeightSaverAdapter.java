/*
 * Casts its two arguments to SaverScope and FontWeight and returns what SaversKt.W builds from
 * them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.font.FontWeight;

public final class FontWeightSaverAdapter implements b50.p {
    public final Object invoke(Object scope, Object value) {
        return SaversKt.W((SaverScope) scope, (FontWeight) value);
    }
}
