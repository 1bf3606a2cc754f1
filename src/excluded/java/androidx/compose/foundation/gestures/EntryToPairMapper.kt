/*
 * Kind 0 forwards a Velocity to Draggable2DKt.c. Other kinds rebuild a map entry as an i from the
 * key's field a and the entry's value.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Velocity
import e30.e_2
import e30.i

class EntryToPairMapper(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> Draggable2DKt.c(input as Velocity)
        else -> (input as Map.Entry<*, *>).run { i((key as e_2).a, value) }
    }
}
