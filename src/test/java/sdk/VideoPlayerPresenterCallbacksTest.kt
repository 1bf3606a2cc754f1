package sdk

import android.view.View
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer
import com.smaato.sdk.video.vast.vastplayer.b_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The video player presenter hands its player's events to its listener through the callbacks of app.vast.callbacks. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerPresenterCallbacksTest {

    @Test
    fun playerEventsReachThePresenterListener() {
        val events = mutableListOf<String>()
        val presenter = b_2(VideoPlayer(30_000), View(RuntimeEnvironment.getApplication()))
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
        presenter.onStarted(5)
        presenter.onMuteClicked()
        presenter.onMuteClicked()
        presenter.onTouched(1f, 2f)
        presenter.onPaused(); presenter.onResumed(); presenter.onError(); presenter.onSkipped()
        presenter.detach()
        assertEquals(listOf("started 5-30000", "duration 30000 volume 1.0", "muted", "unmuted", "touch 1.0,2.0",
            "paused", "resumed", "error", "skipped"), events)
        assertNull(presenter.g.get())
    }
}
