/*
 * Forwards any argument, uncast, to AnchoredDraggableKt.c and returns its result.
 */
package androidx.compose.foundation.gestures;

public final class b_2 implements b50.l {
    @Override
    public final Object invoke(Object value) {
        return AnchoredDraggableKt.c(value);
    }
}
