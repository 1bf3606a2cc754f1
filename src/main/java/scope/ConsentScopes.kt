package scope

import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** The coroutine scopes of the consent modules: a failed job does not cancel the others. */
object ConsentScopes {
    val defaultScope: CoroutineScope = CoroutineScope(SupervisorJob() + AppDispatchers.defaultDispatcher)
    val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + AppDispatchers.ioDispatcher)
}
