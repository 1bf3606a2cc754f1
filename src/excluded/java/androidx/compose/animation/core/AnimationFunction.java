/*
 * The kind set at construction routes invoke either to an animation-vector call or to a test-mode
 * setter that takes a Boolean.
 */
package androidx.compose.animation.core;

import com.lorrafen.ads.fragmentation.IronSourceFragment;

import functions.Function1;

public final class AnimationFunction implements Function1 {
    /**
     * A value of 0 takes the AnimationVector branch. Every other value casts the argument to
     * Boolean.
     */
    public final int kind;

    public AnimationFunction(int i11) {
        this.kind = i11;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Any argument that is not an AnimationVector fails the cast.
                return AnimationKt.b((AnimationVector) obj);
            default:
                return IronSourceFragment.setTestMode((Boolean) obj);
        }
    }
}
