/*
 * Runnable that holds two arguments and a kind. When run, kind zero passes them to
 * RearDisplaySessionConsumer.a as a consumer and a RearDisplaySessionImpl, and any other kind
 * passes them to Ae$a.b; both casts are checked only at run time, so wrong types throw
 * ClassCastException then.
 */
package androidx.window.area;

import com.ironsource.Ae$a;
import com.ironsource.le_2;
import com.ironsource.re_2;

public final class e_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public e_2(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (kind != 0) {
            Ae$a.b((le_2) first, (re_2) second);
        } else {
            WindowAreaControllerImpl.RearDisplaySessionConsumer.a((WindowAreaControllerImpl.RearDisplaySessionConsumer) first, (RearDisplaySessionImpl) second);
        }
    }
}
