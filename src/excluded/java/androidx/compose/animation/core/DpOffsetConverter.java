/*
 * The kind chosen at construction selects a DpOffset converter or a grid placement step.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.DpOffset;

import functions.Function1;

public final class DpOffsetConverter implements Function1 {
    /**
     * A value of 0 casts the argument to DpOffset. Any other value treats it as a
     * Placeable.PlacementScope.
     */
    public final int kind;

    public DpOffsetConverter(int i11) {
        this.kind = i11;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return VectorConvertersKt.g((DpOffset) obj);
            default:
                // Every kind other than 0 reaches here.
                return LazyGridMeasureKt.c((Placeable.PlacementScope) obj);
        }
    }
}
