/*
 * Logs consent-related events through ConsentLog: selector 1 records a vendor-list locale change
 * at FINE, and any selector above 1 records an EasyConsentState change at CONFIG; each of these
 * branches returns Unit.
 */
package androidx.compose.animation.core

import easyconsent.EasyConsentState
import java.util.logging.Level
import logging.ConsentLog

/** Function whose body is chosen by [selector]. */
class ConsentChangeLogger(@JvmField val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? = when (selector) {
        0 -> throw IllegalArgumentException("selector $selector") // cut: a merged Compose lambda (see README)
        1 -> {
            // The cast only checks that the argument is Unit; the message does not use it.
            any as Unit
            val logger = ConsentLog.logger
            val level = Level.FINE
            if (logger.enabled) {
                logger.delegate.log(level, "[VendorList] locale changed")
            }
            Unit
        }
        else -> {
            any as EasyConsentState
            val logger = ConsentLog.logger
            val level = Level.CONFIG
            if (logger.enabled) {
                logger.delegate.log(level, "[Sync] easy consent change detected, state=$any")
            }
            Unit
        }
    }
}
