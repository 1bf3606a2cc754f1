package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.Shadow

/** Two merged two-argument lambdas; [b] selects the shadow saver (0) or the ", "-joining accumulator. */
class a0_2(@JvmField val b: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p1ex: Any?): Any? = when (b) {
        0 -> SaversKt.v(p1 as SaverScope, p1ex as Shadow)
        else -> {
            val acc = p1 as String
            // An empty accumulator takes the element alone, so no leading ", " appears: "" then
            // "a" gives "a", then "b" gives "a, b".
            if (acc.length == 0) p1ex.toString() else acc + ", " + p1ex
        }
    }
}
