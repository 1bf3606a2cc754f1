/*
 * One-argument function whose kind picks AnchoredDraggableState.Companion.c on the raw argument or
 * ProcessTextApi23Impl.a on it cast to Context.
 */
package androidx.compose.foundation.gestures;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;

public final class w_2 implements b50.l {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int b;

    public w_2(int kind) {
        this.b = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.b) {
            case 0:
                return ((AnchoredDraggableState.Companion) null).c(value);
            default:
                // Any kind except 0 reaches here, so the argument must be a Context.
                return ProcessTextApi23Impl.a((Context) value);
        }
    }
}
