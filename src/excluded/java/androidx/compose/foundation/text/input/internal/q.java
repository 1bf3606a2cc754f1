/*
 * Function0 that, for id 0, returns CoreTextFieldSemanticsModifierNode.m for the target node and,
 * for any other id, creates a new GroupInstance from a GroupDefinition target.
 */
package androidx.compose.foundation.text.input.internal;

import definitions.GroupDefinition;

import instances.GroupInstance;

import kotlin.jvm.functions.Function0;

public final class q implements Function0 {
    // Selects which of the two functions invoke runs.
    public final int b;
    public final Object c;

    public q(Object target, int id) {
        this.b = id;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.m((CoreTextFieldSemanticsModifierNode) this.c);
            default:
                // Each call constructs a separate GroupInstance from the same definition.
                return new GroupInstance((GroupDefinition) this.c);
        }
    }
}
