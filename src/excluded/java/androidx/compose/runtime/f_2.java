/*
 * A two-argument callback that unboxes the second argument as an int and passes it, with the
 * composer, to a composable singleton body.
 */
package androidx.compose.runtime;

import b50.p;

public final class f_2 implements p {
    @Override // b50.p
    public final Object invoke(Object first, Object second) {
        return ComposableSingletons$CompositionKt.a((Composer) first, ((Integer) second).intValue());
    }
}
