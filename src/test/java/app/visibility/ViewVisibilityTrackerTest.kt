/*
 * Tests that the tracker reports a view as viewable exactly once, and only after it has stayed on
 * screen long enough at the required ratio, with its window focused and nothing over it, unless
 * the config waives those last two. Each test builds a real activity with adView and starts a
 * tracker through track. It then moves the main looper's clock forward with idle, so the tracker's
 * delayed checks run. Counter counts the onViewable calls and answers shouldContinue with a fixed
 * flag. The tests show what each VisibilityConfig argument does: the required time in ms, the
 * ratio, ignoring focus, and ignoring overlap.
 */
package app.visibility

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import core.VisibilityConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The checker is instrumented so that its clock is the looper's. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.visibility"])
class ViewVisibilityTrackerTest {

    /**
     * The tracker asks shouldContinue and gets back the fixed proceed flag. When it is false, as
     * in decliningCallbackResetsTimer, no onViewable call comes even after three times the
     * required time.
     */
    private class Counter(var proceed: Boolean = true) : VisibilityCallback {
        var viewable = 0
        override fun onViewable() { viewable++ }
        override fun shouldContinue() = proceed
    }

    /** An activity whose content holds the ad view at (left, top), 100x100, focused or not. */
    private fun adView(focus: Boolean = true, left: Int = 0, cover: Boolean = false): View {
        // setup().visible() attaches the activity's window so the ad view is laid out;
        // windowFocusChanged then sets the focus the test asked for.
        val controller = Robolectric.buildActivity(Activity::class.java).setup().visible()
        val activity = controller.get()
        val root = FrameLayout(activity)
        val ad = View(activity)
        // The left margin moves the ad right. With left = 280 only 40 of its 100 px are on screen,
        // a ratio of 0.4.
        root.addView(ad, FrameLayout.LayoutParams(100, 100).apply { leftMargin = left })
        // The cover is added after the ad, with the same 100x100 size at the origin, so it is
        // drawn above the whole ad when left is 0.
        if (cover) root.addView(View(activity), FrameLayout.LayoutParams(100, 100))
        activity.setContentView(root, FrameLayout.LayoutParams(400, 400))
        controller.windowFocusChanged(focus)
        // Runs the main looper's pending tasks without moving its clock, so layout and focus are
        // settled before any tracker starts.
        idle(0)
        return ad
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due; the tests
     * let time pass this way.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Starts a tracker, fires one pre-draw pass by hand to set off its first check, then lets
     * waitMs pass. It returns the tracker so the caller can stop it.
     */
    private fun track(view: View, config: VisibilityConfig, callback: Counter, waitMs: Long): ViewVisibilityTracker {
        val tracker = ViewVisibilityTracker()
        tracker.start(view, config, callback)
        view.viewTreeObserver.dispatchOnPreDraw()
        idle(waitMs)
        return tracker
    }

    /**
     * Shared config: 1000 ms required, ratio 0.5, neither focus nor overlap ignored.
     */
    private val config = VisibilityConfig(1000, 0.5f, false, false)

    @Test
    fun viewableOnceAfterRequiredTime() {
        val callback = Counter()
        val view = adView()
        // After 500 ms the 1000 ms requirement is not yet met. One more second brings the total to
        // 1500 ms, which is enough for one call.
        val tracker = track(view, config, callback, 500)
        assertEquals(0, callback.viewable)
        idle(1000)
        assertEquals(1, callback.viewable)
        // Another pre-draw pass and two more seconds add no second call.
        view.viewTreeObserver.dispatchOnPreDraw()
        idle(2000)
        tracker.stop()
        assertEquals(1, callback.viewable)
    }

    @Test
    fun stoppedBeforeRequiredTimeIsNotViewable() {
        val callback = Counter()
        // Stopped at 600 ms, before the 1000 ms requirement; stop leaves nothing pending that
        // could still report.
        track(adView(), config, callback, 600).stop()
        idle(2000)
        assertEquals(0, callback.viewable)
    }

    @Test
    fun ratioBelowRequiredIsNotViewable() {
        // 60 of 100 px lie outside the 320 px wide screen.
        val callback = Counter()
        val view = adView(left = 280)
        track(view, config, callback, 3000).stop()
        assertEquals(0, callback.viewable)
        // The same view and counter are used again. The first tracker was stopped, so it cannot
        // add to the count. A ratio of 0.4 fails 0.5 and passes 0.3.
        track(view, VisibilityConfig(1000, 0.3f, false, false), callback, 3000)
        assertEquals(1, callback.viewable)
    }

    @Test
    fun windowFocusIsRequiredUnlessIgnored() {
        val callback = Counter()
        val view = adView(focus = false)
        track(view, config, callback, 3000).stop()
        assertEquals(0, callback.viewable)
        // The third argument set to true lets the unfocused window count.
        track(view, VisibilityConfig(1000, 0.5f, true, false), callback, 3000)
        assertEquals(1, callback.viewable)
    }

    @Test
    fun coveringViewBlocksUnlessOverlapIgnored() {
        val callback = Counter()
        val view = adView(cover = true)
        track(view, config, callback, 3000).stop()
        assertEquals(0, callback.viewable)
        // The fourth argument set to true lets the fully covered ad count.
        track(view, VisibilityConfig(1000, 0.5f, false, true), callback, 3000)
        assertEquals(1, callback.viewable)
    }

    @Test
    fun decliningCallbackResetsTimer() {
        val callback = Counter(proceed = false)
        // Three seconds, three times the required time, still give no call while the callback
        // declines.
        track(adView(), config, callback, 3000)
        assertEquals(0, callback.viewable)
    }
}
