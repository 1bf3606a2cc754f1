/*
 * Function0 that, for id 0, returns CoreTextFieldSemanticsModifierNode.g for the target node and,
 * for any other id, returns A0.b for a target of type A0.
 */
package androidx.compose.foundation.text.input.internal;

import com.inmobi.media.A0;

import kotlin.jvm.functions.Function0;

public final class m implements Function0 {
    // Selects which of the two functions invoke runs.
    public final int b;
    /**
     * The target's type must match the branch picked by b, or the cast in invoke throws.
     */
    public final Object c;

    public m(Object target, int id) {
        this.b = id;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.g((CoreTextFieldSemanticsModifierNode) this.c);
            default:
                return A0.b((A0) this.c);
        }
    }
}
