/*
 * Function1 shared by two unrelated callbacks chosen by id. Id 0 passes the target node and a
 * DragAndDropEvent to TextFieldDecoratorModifierNode.d. Any other id passes a Function1 target and
 * a SnapshotIdSet to SnapshotKt.b.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.draganddrop.DragAndDropEvent;

import kotlin.jvm.functions.Function1;

public final class b3_2 implements Function1 {
    // Selects which of the two functions invoke runs.
    public final int b;
    /**
     * Kept untyped; its runtime type must match the branch chosen by b, or the cast in invoke
     * throws ClassCastException.
     */
    public final Object c;

    public b3_2(Object target, int id) {
        this.b = id;
        this.c = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.b) {
            case 0:
                return TextFieldDecoratorModifierNode.d((TextFieldDecoratorModifierNode) this.c, (DragAndDropEvent) arg);
            default:
                return SnapshotKt.b((Function1) this.c, (SnapshotIdSet) arg);
        }
    }
}
