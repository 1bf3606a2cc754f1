package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers of the program, in one place.
 */
object AppDispatchers {
    /** The main (UI) thread. */
    val dispatcher: CoroutineDispatcher get() = Dispatchers.Main
    val defaultDispatcher: CoroutineDispatcher get() = Dispatchers.Default
    val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO
    /** Work off the main thread that may block or wait. */
    val background: CoroutineDispatcher get() = Dispatchers.IO
}
