/*
 * Function1 that holds an item count and a provider function and, given a
 * LazyGridPrefetchResultScope, passes all three to LazyGridCacheWindowScope.a.
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class b_2 implements Function1 {
    public final Function2 b;
    public final int c;

    public b_2(int itemsCount, Function2 itemProvider) {
        this.b = itemProvider;
        this.c = itemsCount;
    }

    @Override
    public final Object invoke(Object scope) {
        int count = this.c;
        LazyGridPrefetchResultScope lazyGridPrefetchResultScope = (LazyGridPrefetchResultScope) scope;
        // The call takes the provider, then the count, then the scope, unlike the constructor's
        // count-then-provider order.
        return LazyGridCacheWindowScope.a(this.b, count, lazyGridPrefetchResultScope);
    }
}
