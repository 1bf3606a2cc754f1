package androidx.compose.animation.core

import java.util.logging.Level
import logging.ConsentLog

/** Function whose body is chosen by [selector]. */
class EmbeddedVendorListErrorLogger(@JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? = when (selector) {
        0 -> throw IllegalArgumentException("selector $selector") // cut: a merged Compose lambda (see README)
        1 -> {
            // The cast is to a non-null type, so null or a non-Throwable throws ClassCastException
            // or NullPointerException.
            val error = any as Throwable
            val logger = ConsentLog.logger
            val level = Level.SEVERE
            if (logger.enabled) {
                // The throwable goes to the logger along with the message.
                logger.delegate.log(level, "Error during parsing of embedded vendor list", error)
            }
            Unit
        }
        else -> Unit
    }
}
