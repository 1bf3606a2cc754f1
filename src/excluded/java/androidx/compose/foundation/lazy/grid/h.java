/*
 * Holds every argument of a lazy grid composable call without an overscroll effect, including two
 * int flag words, and passes them on. Each invoke sends the stored grid cells, modifier, state,
 * padding, two flags, arrangements, fling behavior and content lambda to LazyGridDslKt.d, along
 * with the composer and the changed mask it is given. All fields are final, so each invoke
 * forwards identical captured values.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class h implements Function2 {
    public final GridCells b;
    public final Modifier c;
    public final LazyGridState d;
    public final PaddingValues e;
    public final boolean f;
    public final Arrangement.Horizontal g;
    public final Arrangement.Vertical h;
    public final FlingBehavior i;
    public final boolean j;
    public final Function1 k;
    public final int l;
    public final int m;

    /**
     * The horizontal arrangement is stored in g and the vertical one in h.
     */
    public h(int flags1, int flags2, FlingBehavior flingBehavior, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, PaddingValues paddingValues, GridCells gridCells, LazyGridState lazyGridState, Modifier modifier, Function1 content, boolean firstFlag, boolean secondFlag) {
        this.b = gridCells;
        this.c = modifier;
        this.d = lazyGridState;
        this.e = paddingValues;
        this.f = firstFlag;
        this.g = horizontal;
        this.h = vertical;
        this.i = flingBehavior;
        this.j = secondFlag;
        this.k = content;
        this.l = flags1;
        this.m = flags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The horizontal arrangement (g) precedes the vertical one (h). The changed argument must
        // be a non-null Integer.
        return LazyGridDslKt.d(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, (Composer) composer, ((Integer) changed).intValue());
    }
}
