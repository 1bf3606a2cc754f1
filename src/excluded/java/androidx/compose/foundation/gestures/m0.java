/*
 * Apart from kind it holds no state: invoke casts its argument to Offset, AnimationVector2D or
 * MutableCreationExtras for kind 0, 1 or any other value, and returns DragGestureDetectorKt.j,
 * SelectionMagnifierKt.d or CreationExtrasKt.a of it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.ui.geometry.Offset;
import androidx.lifecycle.viewmodel.CreationExtrasKt;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

public final class m0 implements b50.l {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int b;

    /**
     * No captured object; every branch works only on the invoke argument.
     */
    public m0(int kind) {
        this.b = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.b) {
            case 0:
                return DragGestureDetectorKt.j((Offset) value);
            case 1:
                return SelectionMagnifierKt.d((AnimationVector2D) value);
            default:
                return CreationExtrasKt.a((MutableCreationExtras) value);
        }
    }
}
