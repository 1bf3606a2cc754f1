/*
 * Logs each lat change with its new Boolean value at config level, only when the consent log is
 * enabled.
 */
package consent.sync

import logging.ConsentLog
import java.util.logging.Level

class LatChangeLogger : (Boolean) -> Unit {
    override fun invoke(data: Boolean) {
        val log = ConsentLog.logger
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[Sync] lat change detected, lat=" + data)
        }
    }
}
