/*
 * A two-argument callback whose kind code chooses between a composable singleton body and a saver
 * for platform paragraph style.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.Savers_androidKt;

import b50.p;

public final class e_2 implements p {
    // selects the call made by invoke()
    public final int b;

    public e_2(int i) {
        this.b = i;
    }

    @Override // b50.p
    public final Object invoke(Object first, Object second) {
        switch (this.b) {
            case 0:
                // The second argument is unboxed from Integer, so a null value would throw
                // NullPointerException.
                return ComposableSingletons$CompositionKt.b((Composer) first, ((Integer) second).intValue());
            default:
                // Any non-zero kind, for example 1, saves the paragraph style through the saver
                // scope.
                return Savers_androidKt.d((SaverScope) first, (PlatformParagraphStyle) second);
        }
    }
}
