/*
 * Casts its two arguments to SaverScope and LinkAnnotation.Clickable and returns what SaversKt.t
 * builds from them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

public final class LinkClickableSaverAdapter implements b50.p {
    public final Object invoke(Object scope, Object value) {
        return SaversKt.t((SaverScope) scope, (LinkAnnotation.Clickable) value);
    }
}
