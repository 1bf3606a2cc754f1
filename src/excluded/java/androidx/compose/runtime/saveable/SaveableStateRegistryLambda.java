/*
 * A no-argument callback whose invoke returns whatever SaveableStateRegistryKt.a() produces.
 */
package androidx.compose.runtime.saveable;

import b50.a_2;

public final class SaveableStateRegistryLambda implements a_2 {
    public final Object invoke() {
        return SaveableStateRegistryKt.a();
    }
}
