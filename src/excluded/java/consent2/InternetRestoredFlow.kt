/*
 * Retries region detection each time a true value arrives from a TrueFilterFlow, provided the
 * region is not yet Ready. A server-sourced success starts the consent flow. Downstream is told
 * whether that flow was started.
 */
package consent2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import log.ConsentLog
import region.RegionSource
import region.RegionState
import rxawait.awaitResult
import java.util.logging.Level

class InternetRestoredFlow(
    private val upstream: TrueFilterFlow,
    private val manager: ConsentManagerImpl
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(InternetRestoredCollector(collector, manager))
    }

    private class InternetRestoredCollector(
        private val downstream: FlowCollector<Boolean>,
        private val manager: ConsentManagerImpl,
    ) : FlowCollector<Boolean> {
        /**
         * Upstream is a TrueFilterFlow, so this runs only for true values.
         */
        override suspend fun emit(value: Boolean) {
            val result =
                with(manager) {
                    with(regionDetector) {
                        // When the region is already Ready there is nothing to retry, so false is
                        // emitted without loading.
                        if (initState.value is RegionState.Ready) {
                            false
                        } else {
                            val logger = ConsentLog.logger
                            if (logger.isEnabled) {
                                logger.delegate.log(
                                    Level.FINE,
                                    "[ConsentManager] Internet connection restored. Check if need to block",
                                )
                            }
                            val r = loadRegion().awaitResult()
                            // Only a successful load whose source is SERVER starts the consent
                            // flow; a failure or any other source emits false.
                            if (r.isSuccess && source() == RegionSource.SERVER) {
                                startConsentFlow(r, false)
                                true
                            } else {
                                false
                            }
                        }
                    }
                }
            // Each upstream value produces exactly one downstream value, emitted only after the
            // region check has finished.
            downstream.emit(result)
        }
    }
}
