/*
 * Checks that a VAST presenter built over a real VideoClickHandler with null VideoClicks handles
 * both click outcomes. A valid URL adds CLICKED to the state machine's events and hides the
 * progress indicator. An invalid URL raises clickFailures. Both outcomes arrive asynchronously, so
 * waitUntil polls each condition while idling the main looper.
 */
package sdk

import android.view.View
import app.vast.callbacks.VastPlayerEvent
import app.vast.callbacks.VideoClickHandler
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.log.Logger
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** A click on the VAST video: the presenter's success runnable moves the state machine and hides the progress, its failure runnable reports back. */
@RunWith(RobolectricTestRunner::class)
class VastPresenterClickTest {

    @Test
    fun clickOutcomeReachesThePresenter() {
        val app = RuntimeEnvironment.getApplication()
        // The indicator is shown first, so finding it GONE afterwards shows that the success path
        // hid it.
        val view = VastVideoAdPlayerView(app).apply { showProgressIndicator(true) }
        val presenter = VastVideoPlayerPresenter(VideoClickHandler(Logger(), LinkHandler(app), null), view)
        presenter.onClick("https://example.com/landing")
        waitUntil { presenter.vastVideoPlayerStateMachine.events.isNotEmpty() }
        // Exactly one CLICKED event is recorded for the one successful click.
        assertEquals(listOf(VastPlayerEvent.CLICKED), presenter.vastVideoPlayerStateMachine.events)
        assertEquals(View.GONE, view.progressIndicator.visibility)
        presenter.onClick("not a url")
        waitUntil { presenter.clickFailures > 0 }
        // The invalid URL is counted once, with no repeat.
        assertEquals(1, presenter.clickFailures)
    }

    /**
     * Gives up after 5 s without failing, so the following assertion reports the problem.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }
}
