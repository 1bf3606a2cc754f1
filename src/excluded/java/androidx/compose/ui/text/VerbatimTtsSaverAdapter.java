/*
 * Casts its two arguments to SaverScope and VerbatimTtsAnnotation and returns SaversKt.r of them.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

public final class VerbatimTtsSaverAdapter implements b50.p {
    public final Object invoke(Object scope, Object value) {
        return SaversKt.r((SaverScope) scope, (VerbatimTtsAnnotation) value);
    }
}
