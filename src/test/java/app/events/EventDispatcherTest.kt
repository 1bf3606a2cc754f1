package app.events

import android.os.Looper
import app.mirevel.AdAnimationController
import app.mirevel.Element
import g10.EventTypeFilter
import k10.CoroutineScopeHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import o10.EventTaskParams
import o10.EventType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import p10.UrlOpener
import z00.AdAnimationInterceptor

@RunWith(RobolectricTestRunner::class)
class EventDispatcherTest {
    private val calls = mutableListOf<String>()
    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
    private val controller = AdAnimationController(mapOf("e" to Element(calls)), AdAnimationController.Scopes(scope) { Dispatchers.Unconfined })
    private val interceptor = AdAnimationInterceptor()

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

    @After
    fun reset() { UrlOpener.opener = null }

    @Test
    fun dispatchRunsEachMatchingTask() {
        UrlOpener.opener = { calls.add("open $it"); true }
        dispatcher(mapOf(EventType.Click to listOf(
            EventTaskParams("repeat", "e"),
            EventTaskParams("hide_target", "e"),
            EventTaskParams("toggle_target", "e", conditions = listOf("expanded")),
            EventTaskParams("activate_state_group", arg = "expanded"),
            EventTaskParams("open_url", arg = "https://shop.test/item"),
            EventTaskParams("unknown_kind", "e"),
        ))).dispatch(EventType.Click)
        idle()
        // The toggle task waits for its state group; the next dispatch runs it.
        assertEquals(listOf("open https://shop.test/item", "repeat", "visible false"), calls)
        calls.clear()
        dispatcher(mapOf(EventType.Click to listOf(EventTaskParams("toggle_target", "e", conditions = listOf("expanded")))))
            .dispatch(EventType.Click)
        idle()
        assertEquals(listOf("visible true"), calls)
    }

    @Test
    fun activeViewInterceptsItsAppearTasks() {
        val tasks = mapOf(EventType.Appear to listOf(EventTaskParams("repeat", "e")))
        interceptor.state.viewStates[7] = AdAnimationInterceptor.ViewState().apply { active.set(true) }
        dispatcher(tasks).dispatch(EventType.Appear, 7)
        idle()
        assertEquals(emptyList<String>(), calls)
        dispatcher(tasks).dispatch(EventType.Appear, 8)
        idle()
        assertEquals(listOf("repeat"), calls)
    }
}
