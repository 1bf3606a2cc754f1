/*
 * Captures one object and applies a two-argument call to it. The kind picks the
 * transition-disposal call or the drawer-density call.
 */
package androidx.compose.animation.core;

import androidx.compose.material.DrawerKt;
import androidx.compose.material.DrawerState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.unit.Density;

import functions.Function1;

public final class DrawerDensityFunction implements Function1 {
    public final int kind;
    /**
     * Despite the name, this holds a Transition for kind 0 and a DrawerState for any other kind.
     */
    public final Object drawerState;

    public DrawerDensityFunction(Object obj, int i11) {
        this.kind = i11;
        this.drawerState = obj;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The captured Transition is paired with the DisposableEffectScope supplied at
                // invoke time.
                return TransitionKt.f((Transition) this.drawerState, (DisposableEffectScope) obj);
            default:
                return DrawerKt.a((DrawerState) this.drawerState, (Density) obj);
        }
    }
}
