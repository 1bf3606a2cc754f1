/*
 * Suspends until the region detector's applies request resolves, then returns its result untyped.
 */
package consent2

import kotlinx.coroutines.rx2.await

class AppliesResultWorker(private val consentManager: ConsentManagerImpl) {

    suspend operator fun invoke(): Any? {
        val state = consentManager.regionDetector.requestApplies()
        return state.await()
    }
}
