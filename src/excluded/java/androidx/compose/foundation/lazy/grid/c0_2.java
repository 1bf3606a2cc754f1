package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

/**
 * Takes the same SaverScope and LazyGridState pair as b0_2, but calls through the companion.
 */
public final class c0_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object state) {
        // The companion is null here, so this call always throws a NullPointerException.
        LazyGridState.Companion companion = null;
        return companion.b((SaverScope) scope, (LazyGridState) state);
    }
}
