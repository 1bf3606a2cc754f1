/*
 * Collects a Boolean state flow through TrueFilterCollector, so only true values reach the caller;
 * collection suspends until cancelled, since a StateFlow never completes.
 */
package consent2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class BooleanFilterFlow(
    val upstream: StateFlow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val trueFilterCollector = TrueFilterCollector(collector)
        upstream.collect(trueFilterCollector)
    }
}
