/*
 * Turns an Int flow into a Unit flow by collecting the upstream through MappedCollector, one Unit
 * per value.
 */
package consent.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val upstream: Flow<Int>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(MappedCollector(collector))
    }
}
