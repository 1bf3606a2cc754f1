/*
 * Function2 that casts a LazyGridItemSpanScope and an Integer index and returns
 * LazyGridIntervalContent.j for them.
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function2;

public final class n_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object index) {
        return LazyGridIntervalContent.j((LazyGridItemSpanScope) scope, (Integer) index);
    }
}
