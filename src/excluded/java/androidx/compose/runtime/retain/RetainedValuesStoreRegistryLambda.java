/*
 * A no-argument callback whose stored kind code picks what invoke returns: kind 0 gives the
 * registry call's result, and any other kind gives a new m0 built from i0_2.b().
 */
package androidx.compose.runtime.retain;

import b50.a_2;

import com.moloco.sdk.internal.m0;
import com.moloco.sdk.service_locator.i0_2;

public final class RetainedValuesStoreRegistryLambda implements a_2 {
    public final int kind;
    public RetainedValuesStoreRegistryLambda(int kind) {
        this.kind = kind;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RetainedValuesStoreRegistryKt.a();
            default:
                return new m0(i0_2.b());
        }
    }
}
