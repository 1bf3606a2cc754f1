package consent2

import agate.AgateEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import log.ConsentLog
import scope.ConsentScope
import java.util.logging.Level

class MappedStateFlow(
    private val upstream: SharedFlow<Int>,
    private val manager: ConsentManager3,
) : Flow<ConsentState> {
    override suspend fun collect(collector: FlowCollector<ConsentState>) {
        upstream.collect(MappedStateCollector(collector, manager))
    }

    private class MappedStateCollector(
        private val downstream: FlowCollector<ConsentState>,
        private val manager: ConsentManager3,
    ) : FlowCollector<Int> {
        /**
         * The Int value is ignored; every upstream emission maps to resolveNextStep().
         */
        override suspend fun emit(value: Int) {
            with(manager) {
                // On a hot start, when ads are accepted or blocked, the launch-window checks run
                // again before any state is emitted.
                if (isAdsAccepted() || isBlockedByAgate()) {
                    with(mediator) {
                        val logger = ConsentLog.logger
                        if (logger.isEnabled) {
                            logger.delegate.log(
                                Level.FINE,
                                "[ConsentManager][start_check][HOT] check if need to show consent or block on hot start",
                            )
                        }
                        agateState.send(AgateEvent.Start(true))
                        dispatch2(LaunchWindowFeature.Event.State2)
                        // coroutineScope suspends this collector until the LaunchWindowBlock
                        // finishes, so upstream emissions wait behind it.
                        val result = coroutineScope(
                            LaunchWindowBlock(AppliesResultWorker(manager, null), this, null, null),
                        )
                        // Handles the result outside of the collecting coroutine
                        ConsentScope.launch(block = StartResultJob(manager, result, null))
                        // The holder is updated before downstream sees the state.
                        // resolveNextStep() is evaluated separately for each of the two uses.
                        stateHolder.update(resolveNextStep())
                    }
                    downstream.emit(resolveNextStep())
                } else {
                    downstream.emit(resolveNextStep())
                }
            }
        }
    }
}
