/*
 * Function0 that, for id 0, returns CoreTextFieldSemanticsModifierNode.i for the target node and,
 * for any other id, reads a value through a chain of fields on a j target.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

public final class s_2 implements Function0 {
    // Selects which of the two functions invoke runs.
    public final int b;
    public final Object c;

    public s_2(Object target, int id) {
        this.b = id;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.i((CoreTextFieldSemanticsModifierNode) this.c);
            default:
                // The fields b, i and b are read in turn, so a null at any step throws
                // NullPointerException.
                return ((com.moloco.sdk.internal.publisher.j) this.c).b.i.b;
        }
    }
}
