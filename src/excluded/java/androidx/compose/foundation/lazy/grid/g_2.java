/*
 * Holds every argument of a lazy grid composable call with an OverscrollEffect and three int flag
 * words, and passes them on. Each invoke sends the stored grid cells, modifier, state, padding,
 * two flags, arrangements, fling behavior, overscroll effect and content lambda to
 * LazyGridDslKt.a, followed by the flags, the composer and the unboxed changed mask. The fields
 * never change after construction, so every call forwards the same captured values.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class g_2 implements Function2 {
    public final GridCells b;
    public final Modifier c;
    public final LazyGridState d;
    public final PaddingValues e;
    public final boolean f;
    public final Arrangement.Horizontal g;
    public final Arrangement.Vertical h;
    public final FlingBehavior i;
    public final boolean j;
    public final OverscrollEffect k;
    public final Function1 l;
    public final int m;
    public final int n;
    public final int o;

    /**
     * Here g receives the horizontal arrangement and h the vertical one, matching field
     * declaration order.
     */
    public g_2(int flags1, int flags2, int flags3, OverscrollEffect overscrollEffect, FlingBehavior flingBehavior, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, PaddingValues paddingValues, GridCells gridCells, LazyGridState lazyGridState, Modifier modifier, Function1 content, boolean firstFlag, boolean secondFlag) {
        this.b = gridCells;
        this.c = modifier;
        this.d = lazyGridState;
        this.e = paddingValues;
        this.f = firstFlag;
        this.g = horizontal;
        this.h = vertical;
        this.i = flingBehavior;
        this.j = secondFlag;
        this.k = overscrollEffect;
        this.l = content;
        this.m = flags1;
        this.n = flags2;
        this.o = flags3;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The arrangements go out as g then h, so horizontal comes before vertical. A null changed
        // mask throws NullPointerException when unboxed.
        return LazyGridDslKt.a(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, (Composer) composer, ((Integer) changed).intValue());
    }
}
