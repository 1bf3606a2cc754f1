/*
 * Holds every argument of a lazy grid composable call in final fields and passes them on. Each
 * invoke sends the stored grid cells, modifier, state, padding, two flags, arrangements, fling
 * behavior, content lambda and two int flag words to LazyGridDslKt.b, together with the composer
 * and changed mask it receives. There is no state beyond these fields, so repeated invokes repeat
 * the same call.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class d_2 implements Function2 {
    public final GridCells b;
    public final Modifier c;
    public final LazyGridState d;
    public final PaddingValues e;
    public final boolean f;
    public final Arrangement.Vertical g;
    public final Arrangement.Horizontal h;
    public final FlingBehavior i;
    public final boolean j;
    public final Function1 k;
    public final int l;
    public final int m;

    /**
     * Parameter order differs from field order: the horizontal arrangement lands in h and the
     * vertical one in g.
     */
    public d_2(int flags1, int flags2, FlingBehavior flingBehavior, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, PaddingValues paddingValues, GridCells gridCells, LazyGridState lazyGridState, Modifier modifier, Function1 content, boolean firstFlag, boolean secondFlag) {
        this.b = gridCells;
        this.c = modifier;
        this.d = lazyGridState;
        this.e = paddingValues;
        this.f = firstFlag;
        this.h = horizontal;
        this.g = vertical;
        this.i = flingBehavior;
        this.j = secondFlag;
        this.k = content;
        this.l = flags1;
        this.m = flags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The horizontal arrangement (h) is passed before the vertical one (g). The boxed changed
        // mask is unboxed with intValue, so a null mask throws NullPointerException.
        return LazyGridDslKt.b(this.b, this.c, this.d, this.e, this.f, this.h, this.g, this.i, this.j, this.k, this.l, this.m, (Composer) composer, ((Integer) changed).intValue());
    }
}
