/*
 * Runnable that hands its stored argument to one of two static handlers, chosen by kind; the
 * argument is cast only when run, so a mismatched type fails at that point.
 */
package androidx.window.area;

import com.ironsource.Ae;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class c implements Runnable {
    public final int kind;
    public final Object arg;

    public c(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final void run() {
        if (kind != 0) {
            Ae.i((IronSourceError) arg);
        } else {
            WindowAreaControllerImpl.b((WindowAreaSessionCallback) arg);
        }
    }
}
