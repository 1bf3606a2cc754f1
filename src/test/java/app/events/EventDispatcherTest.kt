package app.events

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.mirevel.AdAnimationController
import app.mirevel.Element
import g10.EventTypeFilter
import k10.CoroutineScopeHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import o10.EventTaskParams
import o10.EventType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import z00.AdAnimationInterceptor

@RunWith(RobolectricTestRunner::class)
class EventDispatcherTest {
    private val calls = mutableListOf<String>()
    /**
     * Unconfined starts coroutines in the calling thread, so the jobs begin during dispatch
     * itself.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
    private val controller = AdAnimationController(mapOf("e" to Element(calls)), AdAnimationController.Scopes(scope) { Dispatchers.Unconfined })
    private val interceptor = AdAnimationInterceptor()

    /**
     * Each call builds a new dispatcher with mutable copies of the task lists, while the
     * controller and interceptor are shared, so a state group activated by one dispatcher is seen
     * by the next.
     */
    private fun dispatcher(tasks: Map<EventType, List<EventTaskParams>>) = EventDispatcher(
        "test",
        EventTypeFilter(controller.stateGroups.value),
        interceptor,
        EventActionHandler(AdAnimationController.ControllerListener(controller, "https://ad.test/")),
        CoroutineScopeHolder(scope),
        { Dispatchers.Unconfined },
        tasks.mapValues { it.value.toMutableList() }.toMutableMap(),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun dispatchRunsEachMatchingTask() {
        // Of the five tasks only repeat and hide_target touch the element: toggle waits for
        // "expanded", activating the group makes no element call, and the unknown kind does
        // nothing.
        dispatcher(mapOf(EventType.Click to listOf(
            EventTaskParams("repeat", "e"),
            EventTaskParams("hide_target", "e"),
            EventTaskParams("toggle_target", "e", conditions = listOf("expanded")),
            EventTaskParams("activate_state_group", arg = "expanded"),
            EventTaskParams("unknown_kind", "e"),
        ))).dispatch(EventType.Click)
        idle()
        // The toggle task waits for its state group; the next dispatch runs it.
        assertEquals(listOf("repeat", "visible false"), calls)
        calls.clear()
        dispatcher(mapOf(EventType.Click to listOf(EventTaskParams("toggle_target", "e", conditions = listOf("expanded")))))
            .dispatch(EventType.Click)
        idle()
        // The group activated by the first dispatch now lets the toggle run, which flips the
        // hidden element back to visible.
        assertEquals(listOf("visible true"), calls)
    }

    @Test
    fun openUrlOpensItsLinkResolvedAgainstTheTemplateUrl() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        dispatcher(mapOf(EventType.Click to listOf(EventTaskParams("open_url", arg = "item/7")))).dispatch(EventType.Click)
        val end = System.currentTimeMillis() + 5000
        var started = shadowOf(app).nextStartedActivity
        // Polls for up to 5 seconds, idling the looper, because the URL is opened through work
        // posted there.
        while (started == null && System.currentTimeMillis() < end) { Thread.sleep(10); idle(); started = shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW + " https://ad.test/item/7", started?.let { it.action + " " + it.dataString })
    }

    @Test
    fun activeViewInterceptsItsAppearTasks() {
        val tasks = mapOf(EventType.Appear to listOf(EventTaskParams("repeat", "e")))
        // View 7 is marked active, so its Appear tasks are intercepted, while view 8 has no state
        // and its tasks run.
        interceptor.state.viewStates[7] = AdAnimationInterceptor.ViewState().apply { active.set(true) }
        dispatcher(tasks).dispatch(EventType.Appear, 7)
        idle()
        assertEquals(emptyList<String>(), calls)
        dispatcher(tasks).dispatch(EventType.Appear, 8)
        idle()
        assertEquals(listOf("repeat"), calls)
    }
}
