package consent.sync

import kotlinx.coroutines.flow.FlowCollector

class FilteredIntCollector(private val downstream: FlowCollector<Int>, private val manager: ConsentSyncManager) : FlowCollector<Int> {
    /**
     * Every value except 101 is dropped; syncRequired is re-read on each emission.
     */
    override suspend fun emit(value: Int) {
        // Passes 101 on only while a sync is still required
        if (value == ConsentSyncManager.SESSION_STARTED && this.manager.settings.syncRequired().get()) {
            this.downstream.emit(value)
        }
    }
}
