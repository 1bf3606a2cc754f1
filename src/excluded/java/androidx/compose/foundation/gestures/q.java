/*
 * Holds two animation specs and three functions, then on each invoke passes all five plus the
 * argument to AnchoredDraggableState.Companion.h and returns its result.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;

public final class q implements b50.l {

    public final b50.l b;
    public final b50.a_2 c;
    public final AnimationSpec d;
    public final DecayAnimationSpec e;
    public final b50.l f;

    /**
     * The constructor takes the specs first, but h receives them as mapper, supplier, specs,
     * callback, so invoke reorders the fields.
     */
    public q(AnimationSpec animationSpec, DecayAnimationSpec decayAnimationSpec, b50.l mapper, b50.a_2 supplier, b50.l callback) {
        this.b = mapper;
        this.c = supplier;
        this.d = animationSpec;
        this.e = decayAnimationSpec;
        this.f = callback;
    }

    @Override
    public final Object invoke(Object value) {
        b50.l mapper = this.b;
        b50.a_2 supplier = this.c;
        AnimationSpec animationSpec = this.d;
        DecayAnimationSpec decaySpec = this.e;
        b50.l callback = this.f;
        return ((AnchoredDraggableState.Companion) null).h(mapper, supplier, animationSpec, decaySpec, callback, value);
    }
}
