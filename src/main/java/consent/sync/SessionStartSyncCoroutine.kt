/*
 * Logs at config level that a sync on session start is required whenever the consent log is
 * enabled; the Int received only triggers it.
 */
package consent.sync

import logging.ConsentLog
import java.util.logging.Level

class SessionStartSyncCoroutine : suspend (Int) -> Unit {
    override suspend fun invoke(value: Int) {
        val log = ConsentLog.logger
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[Sync] sync on session started required detected")
        }
    }
}
