/*
 * Gives one shared coroutine context that runs work on a single background thread and catches
 * uncaught coroutine exceptions without passing them on.
 */
package app.background

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.asCoroutineDispatcher

object BackgroundScope {
    private class ExceptionHandler: CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler){
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Uncaught exceptions are swallowed.
            exception.message
        }
    }

    val executor: ExecutorService = Executors.newSingleThreadExecutor(BackgroundThreadFactory())
    /**
     * Adding the handler to the executor's dispatcher means coroutines started with this context
     * run on that one thread, and an uncaught failure stops at handleException.
     */
    val scope: CoroutineContext = executor.asCoroutineDispatcher() + ExceptionHandler()
}
