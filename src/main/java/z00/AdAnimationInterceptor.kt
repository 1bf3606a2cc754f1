package z00

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import o10.EventType

/** Tells EventDispatcher whether a view's own animation is running, so its appear/disappear tasks wait. */
class AdAnimationInterceptor {
    class ViewState {
        val active = AtomicBoolean(false)
    }

    class State {
        val viewStates: MutableMap<Int, ViewState> = ConcurrentHashMap()
    }

    val state = State()

    /** The view being animated now; -1 or null for none. */
    @Volatile
    var currentView: Int? = null

    fun currentViewId(): Int? = currentView

    companion object {
        val eventTypes = setOf(EventType.Appear, EventType.Disappear)
    }
}
