/*
 * Waits out the rest of a start timeout, then reports the timeout to the manager.
 */
package attribution

import attributionmodel.AttributionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StartTimeoutTask(
    private val timeoutMillis: Long,
    private val elapsedMillis: Long,
    private val manager: AttributionManager,
    private val callback: AttributionData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the remaining time is waited: with a timeout of 5000 and 1200 elapsed it waits 3800
        // ms, and a zero or negative difference returns at once.
        delay(timeoutMillis - elapsedMillis)
        manager.timeout(callback)
    }
}
