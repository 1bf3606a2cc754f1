/*
 * Holds two app-wide coroutine scopes, one on the default dispatcher and one on the IO dispatcher.
 * Each has its own SupervisorJob, so a failing child does not cancel its siblings or the other
 * scope. Both share a handler that logs uncaught exceptions at SEVERE when the logger is enabled.
 */
package coroutine.scopes

import java.util.logging.Level

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

import dispatchers.AppDispatchers

import kotlinx.coroutines.SupervisorJob

import applog.AppLoggers

internal object CoroutineScopes {
    val primaryScope: CoroutineScope

    val secondaryScope: CoroutineScope

    init {
        // Both scopes share one exception handler
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            val log = AppLoggers.log
            val level = Level.SEVERE
            if (log.isEnabled) {
                log.logger.log(level, "Unhandled Exception Received: " + throwable.message, throwable)
            }
        }
        primaryScope = CoroutineScope(SupervisorJob() + AppDispatchers.defaultDispatcher + exceptionHandler)
        secondaryScope = CoroutineScope(SupervisorJob() + AppDispatchers.ioDispatcher + exceptionHandler)
    }
}
