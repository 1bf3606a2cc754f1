package app.dispatch

import kotlin.coroutines.CoroutineContext

/** Gives the context that template work runs on. */
fun interface DispatcherProvider {
    fun provide(): CoroutineContext
}
