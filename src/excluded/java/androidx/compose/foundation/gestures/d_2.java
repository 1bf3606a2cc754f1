/*
 * Forwards any argument, uncast, to AnchoredDraggableKt.e and returns its result.
 */
package androidx.compose.foundation.gestures;

public final class d_2 implements b50.l {
    @Override
    public final Object invoke(Object value) {
        return AnchoredDraggableKt.e(value);
    }
}
