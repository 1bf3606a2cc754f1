package consent2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import p50.h1_2

class BooleanFilterFlow(
    val upstream: h1_2<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Only true values reach the collector; false values are dropped.
        val trueFilterCollector = TrueFilterCollector(collector)
        upstream.collect(trueFilterCollector)
    }
}
