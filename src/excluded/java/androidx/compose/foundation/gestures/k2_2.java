/*
 * One-argument function whose kind picks ScrollingLogic.a with an Offset or CoreTextFieldKt.q with
 * a Boolean, each on the captured object.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.ui.geometry.Offset;

public final class k2_2 implements b50.l {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int b;
    public final Object c;

    public k2_2(Object obj, int kind) {
        this.b = kind;
        this.c = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.b) {
            case 0:
                return ScrollingLogic.a((ScrollingLogic) this.c, (Offset) obj);
            default:
                // Any kind other than 0 lands here, so the capture must be a LegacyTextFieldState
                // and the argument a Boolean.
                return CoreTextFieldKt.q((LegacyTextFieldState) this.c, (Boolean) obj);
        }
    }
}
