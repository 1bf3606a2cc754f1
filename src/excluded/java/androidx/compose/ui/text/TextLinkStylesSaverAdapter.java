/*
 * Casts its two arguments to SaverScope and TextLinkStyles and returns SaversKt.s of them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

public final class TextLinkStylesSaverAdapter implements b50.p {
    public final Object invoke(Object scope, Object value) {
        return SaversKt.s((SaverScope) scope, (TextLinkStyles) value);
    }
}
