/*
 * Selector 0 hands an Offset to p; any other selector returns whether a pair's second element, an
 * AgapConsentState, differs from UNKNOWN.
 */
package androidx.compose.animation.core

import agap.AgapConsentState
import androidx.compose.ui.geometry.Offset

/** Function whose body is chosen by [selector]. */
class c1_2(@JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? = when (selector) {
        0 -> p(any as Offset)
        else -> ((any as Pair<*, *>).second as AgapConsentState) != AgapConsentState.UNKNOWN
    }
}
