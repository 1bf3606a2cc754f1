/*
 * Forwards any argument, uncast, to AnchoredDraggableState.Companion.e and returns its result.
 */
package androidx.compose.foundation.gestures;

public final class u implements b50.l {
    @Override
    public final Object invoke(Object value) {
        return ((AnchoredDraggableState.Companion) null).e(value);
    }
}
