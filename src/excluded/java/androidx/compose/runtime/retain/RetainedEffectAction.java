/*
 * Stores a target and a kind code, and invoke passes the target to the static call that the kind
 * selects.
 */
package androidx.compose.runtime.retain;

import b50.a_2;
import b50.l;

import com.inmobi.media.Kc;

public final class RetainedEffectAction implements a_2 {
    public final int kind;
    public final Object target;
    public RetainedEffectAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RetainedEffectKt.d((l) this.target);
            // Every kind except 0 lands here, so the target must then be a Kc.
            default:
                return Kc.a((Kc) this.target);
        }
    }
}
