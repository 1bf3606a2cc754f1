/*
 * Runs as a coroutine step that asks the manager's current config to update and logs whether it
 * changed. If the update throws, ads are disabled, a config_tmax_change event is tracked and the
 * manager is finished with the consent data.
 */
package attribution

import attributionlog.AttributionLogger
import attributionmodel.AttributionData
import consent2.ConsentInfo as ConsentData
import kotlinx.coroutines.CoroutineScope
import java.util.logging.Level

/**
 * Prefix shared by both log messages below.
 */
private const val label = "Allow init ads"

class AttributionConfigUpdate(
    private val manager: AttributionManager,
    private val attribution: AttributionData,
    private val consentData: ConsentData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val changed = manager.config.value.update(false)
            val logger = AttributionLogger.logger
            if (logger.isEnabled) {
                logger.javaLogger.log(Level.INFO, "$label: New config received. Changed: $changed")
            }
        } catch (error: Throwable) {
            val logger = AttributionLogger.logger
            if (logger.isEnabled) {
                logger.javaLogger.log(Level.SEVERE, "$label: Failed to update config", error)
            }

            manager.disableAds(attribution, true)
            manager.trackEvent("config_tmax_change", null, true)

            manager.finish(consentData)
        }

        // Placed after the try so that the success and failure paths both complete configEvents
        // and clear the started flag.
        manager.configEvents.complete(Unit)
        manager.started.set(false)
    }
}
