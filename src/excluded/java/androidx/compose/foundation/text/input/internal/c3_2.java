/*
 * Function1 shared by two callbacks chosen by id. Id 0 passes the target node and a KeyCommand to
 * TextFieldDecoratorModifierNode.A. Any other id passes a Collection target and a List argument to
 * SnapshotStateList.d.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class c3_2 implements Function1 {
    // Selects which of the two functions invoke runs.
    public final int b;
    /**
     * Must be a TextFieldDecoratorModifierNode for id 0 and a Collection for any other id, or the
     * cast throws.
     */
    public final Object c;

    public c3_2(Object target, int id) {
        this.b = id;
        this.c = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.b) {
            case 0:
                return TextFieldDecoratorModifierNode.A((TextFieldDecoratorModifierNode) this.c, (KeyCommand) arg);
            default:
                return SnapshotStateList.d((Collection) this.c, (List) arg);
        }
    }
}
