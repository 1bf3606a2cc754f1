/*
 * Builds b_2 around a 30000 VideoPlayer, a VideoPlayerView, a SkipButtonVisibilityManager(5_000)
 * and VideoSettings(40), installs a recording listener through e, and checks what reaches that
 * listener and what the view shows. Presenter methods are called directly in a fixed order, and
 * the recorded strings must match that order exactly. Progress ticks after seekTo then check the
 * view's progress and skip button.
 */
package sdk

import android.view.MotionEvent
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView
import com.smaato.sdk.video.vast.vastplayer.VideoSettings
import com.smaato.sdk.video.vast.vastplayer.b_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The video player presenter hands its player's events to its listener and its view through the callbacks of app.vast.callbacks. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerPresenterCallbacksTest {

    @Test
    fun playerEventsReachTheListenerAndTheView() {
        val events = mutableListOf<String>()
        val player = VideoPlayer(30_000)
        val view = VideoPlayerView(RuntimeEnvironment.getApplication())
        val presenter = b_2(player, view, SkipButtonVisibilityManager(5_000), VideoSettings(40))
        presenter.e = object : b_2.a_2 {
            override fun d0(startMillis: Long, endMillis: Long) { events += "started $startMillis-$endMillis" }
            override fun e0(duration: Long, volume: Float) { events += "duration $duration volume $volume" }
            override fun c0() { events += "muted" }
            override fun g0() { events += "unmuted" }
            override fun f0(x: Float, y: Float) { events += "touch $x,$y" }
            override fun onVideoPaused() { events += "paused" }
            override fun onVideoResumed() { events += "resumed" }
            override fun onVideoError() { events += "error" }
            override fun onVideoSkipped() { events += "skipped" }
        }
        // The 40 given to VideoSettings appears as the view's skip button size.
        assertEquals(40, view.skipButtonSize)
        // onStarted(0) gives the listener the range 0-30000, then the duration 30000 with volume
        // 1.0.
        presenter.onStarted(0)
        // The first mute click shows the mute icon and records "muted". The second records
        // "unmuted", and the check at the end finds the icon hidden.
        presenter.onMuteClicked()
        assertTrue(view.muteIconShown)
        presenter.onMuteClicked()
        // The touch coordinates 1 and 2 are passed through unchanged.
        presenter.onTouched(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 2f, 0))
        presenter.onPaused(); presenter.onResumed(); presenter.onError(); presenter.onSkipped()
        assertEquals(listOf("started 0-30000", "duration 30000 volume 1.0", "muted", "unmuted", "touch 1.0,2.0",
            "paused", "resumed", "error", "skipped"), events)

        // At 4000 the view shows 4000, and the skip button stays hidden.
        player.seekTo(4_000); presenter.onProgressTick()
        assertEquals(4_000L to false, view.progress to view.skipButtonVisible)
        // After the view's progress is set to 0, another tick at the same player position leaves
        // it at 0.
        view.progress = 0; presenter.onProgressTick()
        assertEquals(0L, view.progress)
        // At 5000 the skip button becomes visible.
        player.seekTo(5_000); presenter.onProgressTick()
        assertTrue(view.skipButtonVisible)
        assertFalse(view.muteIconShown)

        presenter.detach()
        // After detach, the reference read through g is null.
        assertNull(presenter.g.get())
    }
}
