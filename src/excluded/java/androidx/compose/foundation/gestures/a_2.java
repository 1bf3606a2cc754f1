/*
 * Passes a Float argument to AnchoredDraggableDefaults.a and returns its result unchanged.
 */
package androidx.compose.foundation.gestures;

public final class a_2 implements b50.l {
    @Override
    public final Object invoke(Object value) {
        return AnchoredDraggableDefaults.a((Float) value);
    }
}
