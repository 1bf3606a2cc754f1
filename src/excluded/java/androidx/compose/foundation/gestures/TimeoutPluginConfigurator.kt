/*
 * Kind 0 forwards an Offset to Draggable2DKt.a. Other kinds read settings a, b and c from the
 * builder's e1, wrap them in an f1_2$b handler and register it through builder.a under u20.m.a.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import t20.e1
import t20.`f1_2$b`
import u20.c

class TimeoutPluginConfigurator(@JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> Draggable2DKt.a((input as Offset))
        else -> {
            val builder = input as c
            val config = builder.b as e1
            val handler = `f1_2$b`(config.a, config.b, config.c, null)
            builder.a(u20.m.a, handler)
            Unit
        }
    }
}
