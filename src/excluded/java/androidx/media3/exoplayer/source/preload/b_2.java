/*
 * Adapts a static status check to ObjectPredicate; apply casts its argument to
 * DefaultPreloadManager.Status, so any other type throws ClassCastException.
 */
package androidx.media3.exoplayer.source.preload;

import functional.ObjectPredicate;

public final class b_2 implements ObjectPredicate {
    public b_2() {
    }

    @Override // functional.ObjectPredicate
    public final boolean apply(Object obj) {
        return DefaultPreloadManager.SourcePreloadControl.b((DefaultPreloadManager.Status) obj);
    }
}
