/*
 * Wraps a two-argument function and an int, so that a composer call can forward them to an effects
 * helper.
 */
package androidx.compose.runtime;

import b50.p;

public final class u implements p {

    public final p b;

    public final int c;

    public u(int i, p function) {
        this.b = function;
        this.c = i;
    }

    @Override // b50.p
    public final Object invoke(Object first, Object second) {
        // The order is: stored function, stored int, then the composer and the unboxed second
        // argument.
        return EffectsKt.a(this.b, this.c, (Composer) first, ((Integer) second).intValue());
    }
}
