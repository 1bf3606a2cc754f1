/*
 * A no-argument callback whose invoke returns whatever ManagedRetainedValuesStoreKt.a() produces.
 */
package androidx.compose.runtime.retain;

import b50.a_2;

public final class ManagedRetainedValuesStoreLambda implements a_2 {
    public final Object invoke() {
        return ManagedRetainedValuesStoreKt.a();
    }
}
