/*
 * Function0 that, for id 0, returns TextFieldDecoratorModifierNode.s for the target node and, for
 * any other id, returns SnapshotStateObserver.a for a SnapshotStateObserver target.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import kotlin.jvm.functions.Function0;

public final class f3_2 implements Function0 {
    // Selects which of the two functions invoke runs.
    public final int b;
    /**
     * The runtime type has to fit the branch picked by b, since invoke casts it without checking.
     */
    public final Object c;

    public f3_2(Object target, int id) {
        this.b = id;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return TextFieldDecoratorModifierNode.s((TextFieldDecoratorModifierNode) this.c);
            default:
                return SnapshotStateObserver.a((SnapshotStateObserver) this.c);
        }
    }
}
