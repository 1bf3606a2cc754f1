/*
 * Casts its two arguments to SaverScope and UrlAnnotation and returns SaversKt.H of them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

public final class UrlAnnotationSaverAdapter implements b50.p {
    public final Object invoke(Object scope, Object value) {
        return SaversKt.H((SaverScope) scope, (UrlAnnotation) value);
    }
}
