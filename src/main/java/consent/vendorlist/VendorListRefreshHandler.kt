/*
 * On a failed vendor list refresh, logs the error message as a warning when logging is enabled,
 * then always releases the repository's refreshTracker.
 */
package consent.vendorlist

import logging.ConsentLog
import java.util.logging.Level

class VendorListRefreshHandler(
    @JvmField val manager: VendorListRepository
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        val log = ConsentLog.logger
        val level = Level.WARNING
        if (log.enabled) {
            log.logger.log(level, "[VendorList] Error on vendor list refresh: ${error.message}")
        }
        manager.refreshTracker.release()
    }
}
