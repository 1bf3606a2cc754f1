/*
 * Selector 0 sends an IntOffset to k, 1 sends a list to LazyGridState.d, and other values log the
 * AgapConsentState carried in a pair's second element.
 */
package androidx.compose.animation.core

import agap.AgapConsentState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.unit.IntOffset
import java.util.logging.Level
import logging.LogHolder

/** Function whose body is chosen by [selector]. */
class e1(@JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? = when (selector) {
        0 -> k(any as IntOffset)
        1 -> LazyGridState.d(any as List<*>)
        else -> {
            val consentState = ((any as Pair<*, *>).second as AgapConsentState)
            val logger = LogHolder.androidLogger
            val level = Level.CONFIG
            // The message is only built when the logger is enabled, so disabled logging skips the
            // string template.
            if (logger.enabled) {
                logger.delegate.log(level, "[Sync] AGAP consent change detected, state=$consentState")
            }
            Unit
        }
    }
}
