/*
 * Function3 that closes over a lazy layout measure scope, a packed constraints long and two ints.
 * On each call it forwards these, together with the width, height and placement block it receives,
 * to LazyGridKt$rememberLazyGridMeasurePolicy$1$1.b.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class v implements Function3 {
    public final LazyLayoutMeasureScope b;
    public final long c;
    public final int d;
    public final int e;

    public v(LazyLayoutMeasureScope lazyLayoutMeasureScope, long constraints, int firstValue, int secondValue) {
        this.b = lazyLayoutMeasureScope;
        this.c = constraints;
        this.d = firstValue;
        this.e = secondValue;
    }

    @Override
    public final Object invoke(Object width, Object height, Object placement) {
        // Width and height arrive boxed and are unboxed, so null throws NullPointerException. The
        // third argument must be a Function1.
        return LazyGridKt$rememberLazyGridMeasurePolicy$1$1.b(this.b, this.c, this.d, this.e, ((Integer) width).intValue(), ((Integer) height).intValue(), (Function1) placement);
    }
}
