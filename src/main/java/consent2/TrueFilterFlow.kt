/*
 * Passes only the true values of a Boolean flow downstream and drops the false ones.
 */
package consent2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrueFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanFilterCollector(collector))
    }

    private class BooleanFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Values come from a Flow<Boolean> upstream, so the cast to Boolean holds for every
            // value.
            if (value as Boolean) {
                downstream.emit(value)
            }
        }
    }
}
