/*
 * Collector that drops each Int's value and forwards a Unit downstream instead.
 */
package consent.sync

import kotlinx.coroutines.flow.FlowCollector

class MappedCollector(private val downstream: FlowCollector<Unit>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        this.downstream.emit(Unit)
    }
}
