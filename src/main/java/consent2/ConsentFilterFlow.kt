/*
 * Wraps a consent step source so that each collector receives only the steps
 * ConsentFilterCollector passes, checked against the manager's current activity.
 */
package consent2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConsentFilterFlow(
    val upstream: ConsentStepSource,
    val manager: ConsentManagerImpl
) : Flow<ConsentStep> {

    override suspend fun collect(collector: FlowCollector<ConsentStep>) {
        upstream.collect(
            ConsentFilterCollector(
                collector,
                manager
            )
        )
    }
}
