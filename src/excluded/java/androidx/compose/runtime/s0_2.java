/*
 * Produces a value on demand. Kind 0 asks a recomposer helper, and any other kind reads a nested
 * field from a q0_2 object.
 */
package androidx.compose.runtime;

import com.moloco.sdk.internal.publisher.q0_2;

public final class s0_2 implements b50.a_2 {
    // selects the call made by invoke()
    public final int b;
    public final Object c;

    public s0_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // b50.a_2
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return Recomposer.f((Recomposer) this.c);
            default:
                // The value is read through field r at call time, so a later change to r or its c
                // is seen.
                return ((q0_2) this.c).r.c;
        }
    }
}
