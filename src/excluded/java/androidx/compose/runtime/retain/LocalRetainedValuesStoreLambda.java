/*
 * A no-argument callback whose invoke returns whatever LocalRetainedValuesStoreKt.b() produces.
 */
package androidx.compose.runtime.retain;

import b50.a_2;

public final class LocalRetainedValuesStoreLambda implements a_2 {
    public final Object invoke() {
        return LocalRetainedValuesStoreKt.b();
    }
}
