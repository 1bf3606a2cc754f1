/*
 * Logs a config-level message for each consent change signal, but only when the consent log is
 * enabled.
 */
package consent.sync

import logging.ConsentLog
import java.util.logging.Level

class ConsentChangeLogger : (Unit) -> Unit {
    override fun invoke(data: Unit) {
        val log = ConsentLog.logger
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[Sync] consent change detected")
        }
    }
}
