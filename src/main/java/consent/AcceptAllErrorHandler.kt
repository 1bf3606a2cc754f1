/*
 * Logs an accept-all consent failure at SEVERE with its throwable when the consent logger is
 * enabled, and does not rethrow.
 */
package consent

import logging.ConsentLog as ConsentLogger
import java.util.logging.Level

class AcceptAllErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val logger = ConsentLogger.logger
        if (logger.isEnabled) {
            logger.javaLogger.log(Level.SEVERE, "[GdprConsentManager] Consent acceptAll error", it)
        }
    }
}
