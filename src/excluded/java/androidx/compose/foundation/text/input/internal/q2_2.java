/*
 * Function0 that, for id 0, returns TextFieldDecoratorModifierNode.p for the target node and, for
 * any other id, returns SaveableStateRegistryWrapper.a for a registry wrapper target.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper;

import kotlin.jvm.functions.Function0;

public final class q2_2 implements Function0 {
    // Selects which of the two functions invoke runs.
    public final int b;
    /**
     * Kept untyped; it must be the type the chosen branch casts to, or invoke throws
     * ClassCastException.
     */
    public final Object c;

    public q2_2(Object target, int id) {
        this.b = id;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return TextFieldDecoratorModifierNode.p((TextFieldDecoratorModifierNode) this.c);
            default:
                return SaveableStateRegistryWrapper.a((SaveableStateRegistryWrapper) this.c);
        }
    }
}
