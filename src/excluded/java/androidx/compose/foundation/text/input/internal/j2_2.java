/*
 * Function1 shared by two callbacks chosen by id. Id 0 passes the target node and a
 * LayoutCoordinates to TextFieldCoreModifierNode.a. Any other id hands the argument, uncast, to
 * ValueHandler.handle with a ValueHandler target.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.layout.LayoutCoordinates;

import handlers.ValueHandler;

import kotlin.jvm.functions.Function1;

public final class j2_2 implements Function1 {
    // Selects which of the two functions invoke runs.
    public final int b;
    public final Object c;

    public j2_2(Object target, int id) {
        this.b = id;
        this.c = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.b) {
            case 0:
                return TextFieldCoreModifierNode.a((TextFieldCoreModifierNode) this.c, (LayoutCoordinates) arg);
            default:
                // Only the target is cast here; the argument goes through as a plain Object.
                return ValueHandler.handle((ValueHandler) this.c, arg);
        }
    }
}
