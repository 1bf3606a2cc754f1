package androidx.compose.animation.core

import java.util.logging.Level
import logging.ConsentLog

/** Function whose body is chosen by [selector]. */
class ServerVersionLogger(@JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? = when (selector) {
        0 -> throw IllegalArgumentException("selector $selector") // cut: a merged Compose lambda (see README)
        else -> {
            val logger = ConsentLog.logger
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
