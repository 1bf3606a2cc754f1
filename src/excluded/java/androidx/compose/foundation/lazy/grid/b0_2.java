/*
 * Function2 whose invoke passes a SaverScope and a LazyGridState to LazyGridState.a and returns
 * that result unchanged.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class b0_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object state) {
        return LazyGridState.a((SaverScope) scope, (LazyGridState) state);
    }
}
