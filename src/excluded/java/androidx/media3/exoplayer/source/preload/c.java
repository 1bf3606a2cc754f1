/*
 * Wraps a static status check as an ObjectPredicate, casting each argument to
 * DefaultPreloadManager.Status before delegating to SourcePreloadControl.c.
 */
package androidx.media3.exoplayer.source.preload;

import functional.ObjectPredicate;

public final class c implements ObjectPredicate {
    public c() {
    }

    @Override // functional.ObjectPredicate
    public final boolean apply(Object obj) {
        return DefaultPreloadManager.SourcePreloadControl.c((DefaultPreloadManager.Status) obj);
    }
}
