/*
 * Function1 that, based on the id given at construction, passes a LazyGridItemSpanScope to
 * LazyGridIntervalContent.g or passes a List to SavedStateConfiguration_androidKt.a.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.savedstate.serialization.SavedStateConfiguration_androidKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class i implements Function1 {
    // Selects which of the two functions invoke runs.
    public final int b;

    public i(int id) {
        this.b = id;
    }

    @Override
    public final Object invoke(Object arg) {
        // Only id 0 takes the first branch; any other value, not just 1, falls to the default.
        switch (this.b) {
            case 0:
                return LazyGridIntervalContent.g((LazyGridItemSpanScope) arg);
            default:
                return SavedStateConfiguration_androidKt.a((List) arg);
        }
    }
}
