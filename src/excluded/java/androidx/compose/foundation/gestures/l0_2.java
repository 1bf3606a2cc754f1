/*
 * Takes no arguments and returns DragGestureDetectorKt.b() on each call.
 */
package androidx.compose.foundation.gestures;

public final class l0_2 implements b50.a_2 {
    @Override
    public final Object invoke() {
        return DragGestureDetectorKt.b();
    }
}
