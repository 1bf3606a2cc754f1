/*
 * Maps each Int from a shared upstream to the next ConsentStep; the Int's value itself is unused.
 * When ads were accepted or the agate check blocks, each value first runs a hot-launch check. That
 * check sends an agate Start event, dispatches HotLaunch, gathers a region result inside the
 * launch window and launches startCheck on the default scope.
 */
package consent2

import agate.AgateEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import logging.ConsentLog
import region.RegionInfo
import scope.ConsentScopes
import java.util.logging.Level

/** The steps that the engine re-checks at each hot launch. */
typealias ConsentStepSource = MappedStateFlow

class MappedStateFlow(
    private val upstream: SharedFlow<Int>,
    private val manager: ConsentManagerImpl,
) : Flow<ConsentStep> {
    override suspend fun collect(collector: FlowCollector<ConsentStep>) {
        upstream.collect(MappedStateCollector(collector, manager))
    }

    private class MappedStateCollector(
        private val downstream: FlowCollector<ConsentStep>,
        private val manager: ConsentManagerImpl,
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            with(manager) {
                if (isAdsAccepted || isBlockedByAgate()) {
                    with(mediator) {
                        val logger = ConsentLog.logger
                        if (logger.isEnabled) {
                            logger.delegate.log(
                                Level.FINE,
                                "[ConsentManager][start_check][HOT] check if need to show consent or block on hot start",
                            )
                        }
                        agateState.handleEvent(AgateEvent.Start(true))
                        dispatch(LaunchWindowFeature.Event.HotLaunch)
                        val result = insideLaunchWindowOrNull({ AppliesResultWorker(manager)() }, window, null)
                        // Handles the result outside of the collecting coroutine
                        @Suppress("UNCHECKED_CAST")
                        ConsentScopes.defaultScope.launch { startCheck(result as Result<RegionInfo>?, false) }
                        // stepFlow receives the resolved step before downstream does; startCheck
                        // may not have run yet, so both can see the step from before it.
                        stepFlow.onNext(resolveNextStep())
                    }
                    downstream.emit(resolveNextStep())
                } else {
                    // Without accepted ads or an agate block, the Int is mapped straight to the
                    // step with no side effects.
                    downstream.emit(resolveNextStep())
                }
            }
        }
    }
}
