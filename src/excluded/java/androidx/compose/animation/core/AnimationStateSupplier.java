/*
 * Supplies a value computed from the captured source. The kind chooses how that source is read.
 */
package androidx.compose.animation.core;

import functions.Function0;

public final class AnimationStateSupplier implements Function0 {
    public final int kind;
    /**
     * Holds an AnimationState for kind 0, and an instance of the other branch's type otherwise.
     */
    public final Object source;

    public AnimationStateSupplier(Object obj, int i11) {
        this.kind = i11;
        this.source = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SuspendAnimationKt.d((AnimationState) this.source);
            default:
                // Reads the nested field c of the source's field i, without calling any method.
                return ((com.moloco.sdk.internal.publisher.g1_2) this.source).i.c;
        }
    }
}
