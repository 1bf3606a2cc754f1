/*
 * Takes no arguments and returns DragGestureDetectorKt.a() on each call.
 */
package androidx.compose.foundation.gestures;

public final class w0_2 implements b50.a_2 {
    @Override
    public final Object invoke() {
        return DragGestureDetectorKt.a();
    }
}
