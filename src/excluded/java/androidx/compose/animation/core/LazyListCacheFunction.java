/*
 * Wraps one captured receiver and a follow-up call. The kind picks a seekable-transition call with
 * a Long, or a lazy-list call with a List.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import java.util.List;

import functions.Function1;

public final class LazyListCacheFunction implements Function1 {
    public final int kind;
    /**
     * Holds a SeekableTransitionState when kind is 0, and a LazyLayoutCacheWindow otherwise.
     */
    public final Object receiver;

    public LazyListCacheFunction(Object obj, int i11) {
        this.kind = i11;
        this.receiver = obj;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The Long argument comes from invoke, and the state comes from construction.
                return SeekableTransitionState.b((SeekableTransitionState) this.receiver, (Long) obj);
            default:
                return ((LazyListState.Companion) null).b((LazyLayoutCacheWindow) this.receiver, (List) obj);
        }
    }
}
