/*
 * The kind picks between an Integer converter and a DrawerState call that takes a DrawerValue.
 */
package androidx.compose.animation.core;

import androidx.compose.material.DrawerState;
import androidx.compose.material.DrawerValue;

import functions.Function1;

public final class DrawerValueFunction implements Function1 {
    public final int kind;

    public DrawerValueFunction(int i11) {
        this.kind = i11;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Only kind 0 treats the argument as an Integer. Other kinds cast it to
                // DrawerValue.
                return VectorConvertersKt.l((Integer) obj);
            default:
                return DrawerState.c((DrawerValue) obj);
        }
    }
}
