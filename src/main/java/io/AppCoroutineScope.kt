/*
 * Provides one process-wide coroutine scope on the default dispatcher; SupervisorJob keeps one
 * failing child from cancelling its siblings, and uncaught exceptions are logged at SEVERE with
 * their stack trace.
 */
package io

import dispatchers.AppDispatchers
import java.util.logging.Level
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import applog.AppLoggers

/**
 * Uygulama genelinde kullanılan coroutine kapsamı; yakalanmayan hatalar loglanır.
 */
object AppCoroutineScope {
    /**
     * It is given CoroutineExceptionHandler's key, which is how the context finds it as the
     * scope's exception handler.
     */
    private class LoggingExceptionHandler(
        key: CoroutineContext.Key<*>
    ): AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val logger = AppLoggers.log
            val level = Level.SEVERE
            // When the logger is disabled, the exception is dropped silently, not rethrown.
            if (!logger.enabled) return
            // If exception.message is null, string concatenation writes the text "null".
            logger.logger.log(level, "Unhandled Exception Received: " + exception.message, exception)
        }
    }

    /**
     * SupervisorJob, uygulama bağlamı ve hata loglayıcısından oluşan küresel (*global*) kapsam.
     */
    val scope = CoroutineScope(
        SupervisorJob() +
                AppDispatchers.defaultDispatcher +
            LoggingExceptionHandler(
                key = CoroutineExceptionHandler)
    )
}
