/*
 * Runnable that, when run, calls RearDisplaySessionConsumer.b on its stored argument for kind
 * zero, or calls u() on it for any other kind; the cast happens at run time.
 */
package androidx.window.area;

import com.adsurge.adn.g0.d_2;

public final class f_2 implements Runnable {
    public final int kind;
    public final Object arg;

    public f_2(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final void run() {
        if (kind != 0) {
            ((d_2) arg).u();
        } else {
            WindowAreaControllerImpl.RearDisplaySessionConsumer.b((WindowAreaControllerImpl.RearDisplaySessionConsumer) arg);
        }
    }
}
