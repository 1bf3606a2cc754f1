/*
 * Logs each detected region change at config level, appending the region's string form, only when
 * the consent log is enabled.
 */
package consent.sync

import logging.ConsentLog
import region.Region
import java.util.logging.Level

class RegionChangeLogger : (Region) -> Unit {
    override fun invoke(data: Region) {
        val log = ConsentLog.logger
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[Sync] region change detected, region=" + data)
        }
    }
}
