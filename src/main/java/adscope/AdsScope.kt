package adscope

import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** The process-wide scope of the ads area's background work. */
object AdsScope {
    val scope = CoroutineScope(SupervisorJob() + AppDispatchers.defaultDispatcher)
}
