/*
 * Exercises the forwarders in app.vast.callbacks and nearby Smaato player and rich media pieces
 * without playing any video. Consumers are applied to a recording EventListener through
 * Objects.onNotNull, presenter methods are called directly, and views are checked after clicks or
 * key events. All tests append to one events list, and each assertion compares a whole sequence in
 * order. Dialog results appear only after the main looper is idled, and the click tests poll with
 * waitForLink instead of asserting right after the call. The last test checks BidMachine's session
 * pause and resume runnables.
 */
package sdk

import android.app.Application
import android.content.Intent
import app.vast.callbacks.AdClickConsumer
import app.vast.callbacks.HideProgressConsumer
import app.vast.callbacks.ShowProgressConsumer
import app.vast.callbacks.CloseConsumer
import app.vast.callbacks.StartConsumer
import app.vast.callbacks.UnmuteListenerConsumer
import app.vast.callbacks.VideoClickHandler
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.log.Logger
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.video.vast.model.VastBeacon
import com.smaato.sdk.video.vast.model.VideoClicks
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView
import com.smaato.sdk.video.vast.vastplayer.VideoSettings
import com.smaato.sdk.video.vast.vastplayer.b_2
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.view.ViewGroup
import com.smaato.sdk.richmedia.widget.ClosableView
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView
import com.smaato.sdk.richmedia.widget.RichMediaWebView
import io.bidmachine.SessionManager
import io.bidmachine.SessionPauser
import io.bidmachine.SessionResumer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** The VAST player's event forwarders and its click handler. */
@RunWith(RobolectricTestRunner::class)
class VastPlayerCallbacksTest {

    private val events = mutableListOf<String>()
    private val listener = object : VastVideoPlayer.EventListener {
        override fun onStart(videoWidth: Float, videoHeight: Float) { events += "start $videoWidth x $videoHeight" }
        override fun onAdClick() { events += "click" }
        override fun onAdError() { events += "error" }
        override fun onResumed() { events += "resumed" }
        override fun onUnmute() { events += "unmute" }
        override fun onSkipped() { events += "skipped" }
        override fun onClose() { events += "close" }
        override fun onComplete() { events += "complete" }
        override fun onPaused() { events += "paused" }
        override fun onMute() { events += "mute" }
        override fun onVideoImpression() { events += "impression" }
    }

    @Test
    fun playerEventsReachTheListener() {
        @Suppress("UNCHECKED_CAST")
        for (consumer in listOf(StartConsumer(640f, 360f), AdClickConsumer(), UnmuteListenerConsumer() as Consumer<VastVideoPlayer.EventListener>, CloseConsumer())) {
            Objects.onNotNull(listener, consumer)
        }
        // Each consumer produces exactly one call on the listener, in list order.
        assertEquals(listOf("start 640.0 x 360.0", "click", "unmute", "close"), events)
    }

    @Test
    fun presenterEventsAndTheMuteControlReachTheirListeners() {
        // The presenter gets a null click handler and a null view, because only event forwarding
        // is exercised. Its listener is set afterwards.
        val presenter = VastVideoPlayerPresenter(null, null)
        presenter.eventListener = listener
        // onMuteClicked is reported to the listener as "mute".
        presenter.onVideoImpression(); presenter.onVideoPaused(); presenter.onMuteClicked(); presenter.onVideoCompleted()
        assertEquals(listOf("impression", "paused", "mute", "complete"), events)
        val view = VideoPlayerView(RuntimeEnvironment.getApplication())
        // b_2 is built around the view before the click, and its instance is not kept.
        b_2(VideoPlayer(30_000), view, SkipButtonVisibilityManager(5_000), VideoSettings(40))
        view.muteControl.performClick()
        assertEquals(true, view.muteIconShown)
    }

    @Test
    fun expandedAdDialogReportsItsShowAndClosesOnTheBackKeyAndItsCloseButton() {
        val app = RuntimeEnvironment.getApplication()
        // Records the presenter's side of the expanded dialog.
        val presenter = object : RichMediaAdContentView.MraidPresenter {
            override fun onWasExpanded() { events += "was expanded" }
            override fun handleClose() { events += "close" }
        }
        // The obstruction entry records whether the removed view is an ImageButton.
        val callback = object : RichMediaAdContentView.Callback {
            override fun onAdExpanded(view: RichMediaAdContentView) { events += "ad expanded" }
            override fun removeFriendlyObstruction(view: View) { events += "obstruction ${view is ImageButton}" }
            override fun updateAdView(webView: RichMediaWebView) { events += "web view back" }
        }
        // Each pass expands, idles the looper so the dialog is shown, then sends back down and up.
        // The pass with returnWebView false omits "web view back".
        for (returnWebView in listOf(true, false)) {
            val dialog = RichMediaAdContentView(app, presenter, callback, RichMediaWebView()).expand(returnWebView)
            ShadowLooper.idleMainLooper()
            dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        // Order per pass: the presenter learns of the expansion before the callback, then close,
        // obstruction removal and, if asked for, the web view's return.
        assertEquals(listOf("was expanded", "ad expanded", "close", "obstruction true", "web view back",
            "was expanded", "ad expanded", "close", "obstruction true"), events)
        events.clear()
        val dialog = RichMediaAdContentView(app, presenter, callback, RichMediaWebView()).expand(true)
        ShadowLooper.idleMainLooper()
        (dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ClosableView).closeButton.performClick()
        assertEquals(listOf("was expanded", "ad expanded", "close", "obstruction true", "web view back"), events)
    }

    /**
     * Polls every 20 ms for up to 5 s, idling the main looper, until events holds count entries.
     * On timeout it returns quietly and leaves the failure to the next assertion.
     */
    private fun waitForLink(count: Int) {
        val end = System.currentTimeMillis() + 5000
        while (events.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun clickOpensClickThroughOnceAtATimeAndReportsInvalidUrls() {
        val app = RuntimeEnvironment.getApplication() as Application
        val handler = VideoClickHandler(Logger(), LinkHandler(app), VideoClicks(VastBeacon("https://example.com/landing")))
        // With a null URL, the handler opens the click-through from VideoClicks. The second click
        // arrives while that is pending and fails at once, so "busy" comes before "opened".
        handler.handleClick(null, { events += "opened" }, { events += "failed" })
        handler.handleClick("https://example.com/other", { events += "opened 2" }, { events += "busy" })
        waitForLink(2)
        assertEquals(listOf("busy", "opened"), events)
        // The only started activity is ACTION_VIEW on the landing URL. The second click's URL was
        // never opened.
        assertEquals("https://example.com/landing", shadowOf(app).nextStartedActivity.let { it.action + " " + it.dataString }.removePrefix(Intent.ACTION_VIEW + " "))
        handler.handleClick("not a url", { events += "opened 3" }, { events += "failed 3" })
        waitForLink(3)
        assertEquals("failed 3", events.last())
        // An invalid URL both reaches the failure callback and is logged under the Smaato tag with
        // this message.
        assertEquals("VAST: Seems to be an invalid URL: not a url", ShadowLog.getLogsForTag("Smaato").last().msg)
    }

    @Test
    fun progressIndicatorFollowsThePlayer() {
        val view = VastVideoAdPlayerView(RuntimeEnvironment.getApplication())
        @Suppress("UNCHECKED_CAST")
        Objects.onNotNull(view, ShowProgressConsumer() as Consumer<VastVideoAdPlayerView>)
        assertEquals(View.VISIBLE, view.progressIndicator.visibility)
        @Suppress("UNCHECKED_CAST")
        Objects.onNotNull(view, HideProgressConsumer() as Consumer<VastVideoAdPlayerView>)
        assertEquals(View.GONE, view.progressIndicator.visibility)
    }

    @Test
    fun sdkSessionPausesAndResumes() {
        SessionPauser().run()
        // SessionManager.get() returns shared state. The test leaves it resumed.
        assertEquals(true, SessionManager.get().isPaused)
        SessionResumer().run()
        assertEquals(false, SessionManager.get().isPaused)
    }
}
