/*
 * Each collection wraps the downstream collector in FilteredIntCollector, so only session-started
 * values reach it, and only while a sync is still required.
 */
package consent.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredIntFlow(private val upstream: Flow<Int>, private val manager: ConsentSyncManager) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(FilteredIntCollector(collector, manager))
    }
}
