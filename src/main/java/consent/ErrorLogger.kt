/*
 * Logs a throwable at SEVERE through the consent logger and picks the message by kind: 0 means a
 * consent reject error, and any other value means the contact-support stream.
 */
package consent

import logging.ConsentLog as ConsentLogger
import java.util.logging.Level

class ErrorLogger(private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Both branches skip logging when the logger is disabled, and neither rethrows.
        when (kind) {
            0 -> {
                val logger = ConsentLogger.logger
                if (logger.isEnabled) {
                    logger.javaLogger.log(Level.SEVERE, "[GdprConsentManager] Consent reject error", error)
                }
            }
            else -> {
                val logger = ConsentLogger.logger
                if (logger.isEnabled) {
                    logger.javaLogger.log(Level.SEVERE, "Error received in stream EContactSupport", error)
                }
            }
        }
    }
}
