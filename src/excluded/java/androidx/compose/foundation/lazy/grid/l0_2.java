/*
 * Function1 that casts its argument to Integer and returns LazyGridStateKt.b applied to that
 * index.
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function1;

public final class l0_2 implements Function1 {
    @Override
    public final Object invoke(Object index) {
        return LazyGridStateKt.b((Integer) index);
    }
}
