package androidx.compose.animation.core

import java.util.logging.Level
import logging.LogHolder

/** Function whose body is chosen by [selector]. */
class z0(@JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? = when (selector) {
        0 -> i(any as AnimationVector2D)
        else -> {
            val logger = LogHolder.androidLogger
            val level = Level.FINE
            if (logger.enabled) {
                // The cast sits inside the enabled check, so with logging off any argument passes;
                // null prints as "null".
                logger.delegate.log(level, "[VendorList] server version changed, version=${(any as Int?)}")
            }
            Unit
        }
    }
}
