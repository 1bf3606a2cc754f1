/*
 * A Runnable that performs one of three deferred actions, chosen by the kind code: a
 * RippleHostView helper, an m50.h.c call built from an l processor, or a DNS resource cache
 * helper.
 */
package androidx.compose.material.ripple;

import com.moloco.sdk.acm.eventprocessing.l;
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache;

import m50.h;

public final class c implements Runnable {
    // selects the work done by run()
    public final int b;
    public final Object c;

    public c(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                RippleHostView.a((RippleHostView) this.c);
                return;
            case 1:
                l processor = (l) this.c;
                // Passes processor.d, two nulls, a fresh l.a holding the processor, and the value
                // 3 to h.c. A new l.a is created on each run.
                h.c(processor.d, null, null, new l.a(processor, null), 3);
                return;
            default:
                // Kind 2 and above, as well as negative kinds, reach this branch.
                VersionBasedDnsResourceCache.b((VersionBasedDnsResourceCache) this.c);
                return;
        }
    }
}
