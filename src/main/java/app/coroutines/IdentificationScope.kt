package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope that the identification providers work in. */
object IdentificationScope {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
