/*
 * Element implements every capability the controller uses and records each call as a string. In
 * the tests, AdAnimationController gets one such element "e", a plain object "plain", and a player
 * that records refresh and stop. Controller calls queue jobs that reach the element only when the
 * main looper idles, and an element that is missing or lacks a capability is skipped. The action
 * classes built on the controller are then checked together in call order.
 */
package app.mirevel

import android.os.Looper
import behavior.Mutable
import behavior.Progress
import behavior.Repeatable
import behavior.Schedule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.VisibilityChanger

/** A template element with every capability, recording what it is told. */
class Element(val calls: MutableList<String>) : VisibilityChanger, Mutable, Progress, Repeatable, Schedule {
    /**
     * Keeps the last visibility that was set, so isVisible answers the toggle actions with what
     * the controller applied.
     */
    var shown = false
    override fun setVisible(visible: Boolean) { shown = visible; calls.add("visible $visible") }
    override fun lockVisibility(lock: Boolean) { calls.add("lock $lock") }
    override fun isVisible() = shown
    override fun mute(value: Int?) { calls.add("mute $value") }
    override fun onProgress(position: Long, duration: Long, rate: Float) { calls.add("progress $position/$duration $rate") }
    override fun repeat() { calls.add("repeat") }
    override fun schedule(delay: Long) { calls.add("schedule $delay") }
}

@RunWith(RobolectricTestRunner::class)
class AdAnimationControllerTest {
    val calls = mutableListOf<String>()
    val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
    val player = object : AnimationPlayer {
        override fun refresh() { calls.add("refresh") }
        override fun stop() { calls.add("stop") }
        override fun pause() {}
        override fun resume() {}
    }
    val controller = AdAnimationController(
        mapOf("e" to Element(calls), "plain" to Any()),
        AdAnimationController.Scopes(scope) { Dispatchers.Unconfined },
        player,
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun jobsApplyChangesToCapableElementsOnTheMainThread() {
        controller.show("e", null)
        controller.mute("e", 1)
        controller.progress("e", 5, 10, 1.5f)
        controller.repeat("e")
        controller.schedule("e", 300)
        controller.lockVisibility("e", true)
        // Nothing has been recorded before idling, because the changes wait on the main looper.
        assertEquals(emptyList<String>(), calls)
        idle()
        assertEquals(
            listOf("visible true", "refresh", "mute 1", "progress 5/10 1.5", "repeat", "schedule 300", "lock true"),
            calls,
        )
    }

    @Test
    fun missingOrIncapableElementsAreLeftAlone() {
        controller.repeat("none")
        controller.mute("plain", 1)
        // "plain" has no visibility capability, so the toggle records nothing.
        ToggleTargetAction(controller, "plain", null).invoke(scope, null)
        idle()
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun hideToggleAndReleaseActions() {
        HideTargetAction(controller, "e", null).invoke(scope, null)
        // Hide and the first toggle both run before any idle and yield visible false, refresh,
        // visible true, refresh; the later toggle reads shown as true and hides again.
        ToggleTargetAction(controller, "e", null).invoke(scope, null)
        idle()
        ToggleTargetAction(controller, "e", null).invoke(scope, null)
        idle()
        // BooleanCallback with true adds only a refresh; after the destroy action the player has
        // stopped and the scope is no longer active.
        BooleanCallback(controller).onChanged(true)
        DestroyAction(lifecycle.AdController.Handle(controller)).perform()
        // ShownAction calls show before onShown, matching the order of the last two entries.
        ShownAction(object : AdUnit {
            override fun show() { calls.add("unit shown") }
            override fun onShown() { calls.add("unit told") }
        }).perform()
        assertEquals(
            listOf("visible false", "refresh", "visible true", "refresh", "visible false", "refresh", "refresh", "stop", "unit shown", "unit told"),
            calls,
        )
        assertFalse(scope.isActive)
    }
}
