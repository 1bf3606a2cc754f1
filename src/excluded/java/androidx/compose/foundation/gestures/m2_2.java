/*
 * Casts the argument to Float and returns TargetedFlingBehaviorKt.a of it.
 */
package androidx.compose.foundation.gestures;

public final class m2_2 implements b50.l {
    @Override
    public final Object invoke(Object value) {
        return TargetedFlingBehaviorKt.a((Float) value);
    }
}
