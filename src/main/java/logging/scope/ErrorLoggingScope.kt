/*
 * Provides one app-wide scope on the default dispatcher. Its SupervisorJob keeps a failed child
 * from cancelling the others, and its handler logs uncaught exceptions at SEVERE when the logger
 * is enabled.
 */
package logging.scope

import java.util.logging.Level

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

import applog.AppLoggers

import dispatchers.AppDispatchers

import kotlinx.coroutines.SupervisorJob

internal object ErrorLoggingScope {
    val scope = CoroutineScope(
        SupervisorJob() + AppDispatchers.defaultDispatcher + CoroutineExceptionHandler { _, throwable ->
            val log = AppLoggers.log
            val level = Level.SEVERE
            if (log.isEnabled) {
                log.logger.log(level, "Unhandled Exception Received: " + throwable.message, throwable)
            }
        }
    )
}
