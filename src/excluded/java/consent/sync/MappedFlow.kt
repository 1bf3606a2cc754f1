package consent.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import p50.e1

class MappedFlow(private val upstream: e1<Int>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Every upstream Int becomes one Unit, so the number of emissions is kept.
        upstream.collect(MappedCollector(collector))
    }
}
