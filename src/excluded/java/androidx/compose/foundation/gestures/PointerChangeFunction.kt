/*
 * Kind 0 forwards a pointer change to DragGestureDetectorKt.m. Other kinds take a builder c, cast
 * its b to q1, call u.a().q() and return Unit.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerInputChange
import t20.q1
import t20.u
import u20.c

class PointerChangeFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> DragGestureDetectorKt.m((input as PointerInputChange))

        else -> {
            val builder = input as c
            // The cast result is not kept. The line only requires b to be a q1.
            builder.b as q1
            u.a().q()
            Unit
        }
    }
}
