/*
 * Tracks a timed launch window as a StateFlow. Each dispatched event sets the state to
 * InsideWindow and starts a timer, 3000 ms for a cold launch and 1000 ms for a hot one, that moves
 * the state to OutOfWindow when it expires. A newer event replaces and cancels the running timer,
 * so only the latest timer can close the window. Timers run in the class's own supervisor scope on
 * Dispatchers.Default, and their failures are only logged.
 */
package consent2

import logging.ConsentLog
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LaunchWindowFeature : CoroutineScope {

    private class LaunchWindowExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Failures are written out only while consent logging is enabled; otherwise they are
         * dropped.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val log = ConsentLog.log
            if (!log.isEnabled) {
                return
            }
            log.logger.log(Level.SEVERE, "[LaunchWindowFeature] exception=${exception.message}", exception)
        }
    }

    /**
     * The SupervisorJob keeps one failed timer from cancelling the scope and every later timer.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.Default +
                LaunchWindowExceptionHandler(CoroutineExceptionHandler)

    /**
     * Idle until the first dispatch; OutOfWindow is reached only when a timer expires without
     * being replaced.
     */
    private val state = MutableStateFlow<State>(State.Idle)
    val publicState: StateFlow<State> = state

    private val windowJob = AtomicReference<Job?>(null)


    /**
     * Windows control.
     *
     * dispatch(Event.ColdLaunch)
     * dispatch(Event.HotLaunch)
     */
    fun dispatch(event: Event) {
        with(ConsentLog.log) {
            if (isEnabled) {
                logger.log(Level.CONFIG, "[LaunchWindowFeature] dispatch($event).")
            }
        }
        val t = when (event) {
            Event.ColdLaunch -> 3000L
            Event.HotLaunch -> 1000L
        }

        synchronized(windowJob) {
            state.value = State.InsideWindow

            val job = launch {
                openLaunchWindow(t)
            }
            // The new job is stored before the old one is cancelled, so a stale timer's check sees
            // another job. Example: a cold launch, then a hot launch 500 ms later, closes the
            // window at 1500 ms.
            windowJob.getAndSet(job)?.cancel()
        }
    }

    private suspend fun openLaunchWindow(t: Long) {
        with(ConsentLog.log) {
            if (isEnabled) {
                logger.log(Level.CONFIG, "[LaunchWindowFeature] open launch window($t).")
            }
        }

        delay(t)

        with(ConsentLog.log) {
            if (isEnabled) {
                logger.log(Level.CONFIG, "[LaunchWindowFeature] close launch window.")
            }
        }

        // Closes only if this timer was not replaced or cancelled during the delay.
        val self = currentCoroutineContext()[Job]
        // Without the lock, a dispatch could reopen the window between the identity check and the
        // write, and the stale timer would close it.
        synchronized(windowJob) {
            if (windowJob.get() === self) {
                state.value = State.OutOfWindow
            }
        }
    }

    sealed class State {
        data object Idle : State()

        data object InsideWindow : State()

        data object OutOfWindow : State()
    }

    sealed class Event {
        data object ColdLaunch : Event()

        data object HotLaunch : Event()
    }
}
