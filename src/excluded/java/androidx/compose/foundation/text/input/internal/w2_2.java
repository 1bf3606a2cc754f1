/*
 * Adapts a stored object into a one-argument callback. invoke() casts its argument to a
 * drag-and-drop event or a semantics receiver, depending on the kind code, and forwards both to a
 * static helper.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.material.IconKt;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class w2_2 implements b50.l {
    // selects the call made by invoke()
    public final int b;
    public final Object c;

    public w2_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // b50.l
    public final Object invoke(Object obj) {
        switch (this.b) {
            case 0:
                return TextFieldDecoratorModifierNode.v((TextFieldDecoratorModifierNode) this.c, (DragAndDropEvent) obj);
            // Every kind except 0 takes this branch, so c must then hold a String.
            default:
                return IconKt.a((String) this.c, (SemanticsPropertyReceiver) obj);
        }
    }
}
