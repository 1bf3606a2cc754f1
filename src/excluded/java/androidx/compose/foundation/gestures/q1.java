/*
 * Zero-argument function whose kind picks MouseWheelScrollingLogic.b, CommonContextMenuAreaKt.b or
 * SnackbarKt.g, each called with the captured object.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.text.CommonContextMenuAreaKt;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarKt;

public final class q1 implements b50.a_2 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int b;
    /**
     * Type depends on kind: an o50.h for 0, a ContextMenuState for 1, a SnackbarData otherwise; a
     * mismatch throws ClassCastException in invoke.
     */
    public final Object c;

    public q1(Object obj, int kind) {
        this.b = kind;
        this.c = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return MouseWheelScrollingLogic.b((o50.h) this.c);
            case 1:
                return CommonContextMenuAreaKt.b((ContextMenuState) this.c);
            default:
                return SnackbarKt.g((SnackbarData) this.c);
        }
    }
}
