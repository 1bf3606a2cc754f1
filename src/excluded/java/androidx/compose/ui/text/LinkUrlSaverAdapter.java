/*
 * Casts its two arguments to SaverScope and LinkAnnotation.Url and returns SaversKt.Y of them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

public final class LinkUrlSaverAdapter implements b50.p {
    public final Object invoke(Object scope, Object value) {
        return SaversKt.Y((SaverScope) scope, (LinkAnnotation.Url) value);
    }
}
