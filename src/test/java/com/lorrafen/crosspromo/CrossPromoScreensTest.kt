/*
 * Runs the cross-promo screens under Robolectric against a local HTTP server that records each
 * requested path, so impression and click tracking are checked as real requests. Each test builds
 * a DialogCrossPromoActivity or HtmlCrossPromoActivity with a campaign in its intent. It then
 * drives the dialog fragment tagged TAG_DIALOG and reads event counts from
 * Modules.presentationApi. Process-wide singletons are cleared and rebuilt around each test. Rx's
 * main-thread scheduler is swapped for one whose clock is the looper's, so idling the looper also
 * moves the rewarded countdown.
 */
package com.lorrafen.crosspromo

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.lorrafen.crosspromo.PresentationApi.Companion.EVENT_CLICK
import com.lorrafen.crosspromo.PresentationApi.Companion.EVENT_CLOSE
import com.lorrafen.crosspromo.PresentationApi.Companion.EVENT_IMPRESSION
import com.lorrafen.crosspromo.PresentationApi.Companion.EVENT_REWARD
import com.lorrafen.crosspromo.model.Campaign
import com.lorrafen.crosspromo.model.CampaignCloseConfig
import com.lorrafen.crosspromo.model.DialogCampaign
import com.lorrafen.crosspromo.model.WebCampaign
import com.lorrafen.crosspromo.ui.BaseRewardedWebDialog
import com.lorrafen.crosspromo.ui.CrossPromoDialogCampaignDialog
import com.lorrafen.crosspromo.ui.CrossPromoHtmlCampaignDialog
import com.lorrafen.crosspromo.ui.DialogCrossPromoActivity
import com.lorrafen.crosspromo.ui.HtmlCrossPromoActivity
import com.sun.net.httpserver.HttpServer
import connection.ConnectionManager
import crosspromo.BaseCrossPromoActivity
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import modules.Modules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CrossPromoScreensTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Filled on the server's threads and read with poll and a timeout, hence a blocking queue.
     */
    private val hits = LinkedBlockingQueue<String>()
    /**
     * Port 0 lets the system choose a free port, which url() reads back; every path answers 204
     * with no body, the -1 length.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            hits.add(exchange.requestURI.path)
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        start()
    }
    /**
     * A getter rather than a stored value: Modules is rebuilt before each test, so this must read
     * the current instance.
     */
    private val api get() = Modules.presentationApi

    // Modules keeps its context and PresentationApi, ConnectionManager its instance, for the process:
    // each test starts them afresh.
    @Before
    fun freshModules() {
        forgetModules()
        Modules.initialize(app)
        // Rx times a periodic task by its worker's now(), the wall clock by default: the rewarded countdown's ticks
        // are timed by the looper's clock here, as on a device, so that idleFor moves them.
        RxAndroidPlugins.setMainThreadSchedulerHandler { LooperClockScheduler(it) }
    }

    @After
    fun tearDown() {
        // Undoes the scheduler handler set in freshModules, so later tests get Rx's usual main
        // scheduler.
        RxAndroidPlugins.reset()
        server.stop(0)
        forgetModules()
    }

    private class LooperClockScheduler(private val main: Scheduler) : Scheduler() {
        /**
         * SystemClock.uptimeMillis is the clock that Robolectric's paused looper moves in idleFor,
         * so periodic work measured by now() sees the same time as the delays it posted.
         */
        override fun now(unit: TimeUnit) = unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)

        override fun createWorker(): Worker = main.createWorker().let { worker ->
            object : Worker() {
                override fun schedule(run: Runnable, delay: Long, unit: TimeUnit) = worker.schedule(run, delay, unit)
                override fun now(unit: TimeUnit) = this@LooperClockScheduler.now(unit)
                override fun dispose() = worker.dispose()
                override fun isDisposed() = worker.isDisposed
            }
        }
    }

    private fun forgetModules() {
        listOf("context", "crossPromo").forEach {
            // Sets the static fields to null by reflection; a renamed field makes getDeclaredField
            // throw NoSuchFieldException, failing every test in setup.
            Modules::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        ConnectionManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    private fun <A : BaseCrossPromoActivity> start(type: Class<A>, campaign: Campaign): ActivityController<A> =
        Robolectric.buildActivity(type, Intent(app, type).putExtra(BaseCrossPromoActivity.EXTRA_CAMPAIGN, campaign))
            .setup().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun dialogCampaign() = DialogCampaign(
        0, "d1", 1, 3, "com.example.app", url("/click"), url("/impression"), false, 0,
        "New game", "Try it", "Later", "Install"
    )

    /**
     * Only click and impression point at the test server; the page URL is just compared, since the
     * page load is simulated with onPageFinished. The close timer is 2 seconds.
     */
    private fun webCampaign(rewarded: Boolean) = WebCampaign(
        0, "w1", 1, 3, "com.example.web", url("/click"), url("/impression"), rewarded,
        "http://127.0.0.1/page.html", 2, CampaignCloseConfig(true, 5, 10)
    )

    @Test
    fun dialogCampaignShowsTracksClickOpensStoreAndCloses() {
        val campaign = dialogCampaign()
        val activity = start(DialogCrossPromoActivity::class.java, campaign).get()

        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(alert.isShowing)
        assertEquals(1, api.count(campaign, EVENT_IMPRESSION))
        // The local count is 1, and the path on the queue shows the impression URL was also
        // requested.
        assertEquals("/impression", hits.poll(5, TimeUnit.SECONDS))

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Tapped twice: the counts below must still be 1, so a second tap neither tracks nor opens
        // the store again.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertEquals(1, api.count(campaign, EVENT_CLICK))
        assertEquals("/click", hits.poll(5, TimeUnit.SECONDS))
        assertEquals("market://details?id=com.example.app", shadowOf(app).nextStartedActivity.dataString)
        assertFalse(alert.isShowing)
        assertEquals(1, api.count(campaign, EVENT_CLOSE))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun recreatedScreenKeepsItsDialogAndCountsTheImpressionOnce() {
        val campaign = dialogCampaign()
        val controller = start(DialogCrossPromoActivity::class.java, campaign)

        // recreate destroys and rebuilds the activity as on a configuration change; the restored
        // fragment must get the current PresentationApi, must not resend the impression and must
        // not report a close.
        controller.recreate()
        idle()

        val dialog = controller.get().supportFragmentManager.findFragmentByTag(BaseCrossPromoActivity.TAG_DIALOG)
            as CrossPromoDialogCampaignDialog
        assertSame(api, dialog.presentationApi)
        assertEquals(1, api.count(campaign, EVENT_IMPRESSION))
        assertEquals(0, api.count(campaign, EVENT_CLOSE))
        assertFalse(controller.get().isFinishing)
    }

    private fun htmlDialog(controller: ActivityController<HtmlCrossPromoActivity>) =
        controller.get().supportFragmentManager.findFragmentByTag(BaseCrossPromoActivity.TAG_DIALOG)
            as CrossPromoHtmlCampaignDialog

    private fun bridge(webView: WebView) =
        shadowOf(webView).getJavascriptInterface("Android") as BaseRewardedWebDialog<*>.JavascriptBridge

    @Test
    fun rewardedPageCountsDownWhileLoadedThenRewardsOnceAndAllowsClick() {
        val campaign = webCampaign(rewarded = true)
        val dialog = htmlDialog(start(HtmlCrossPromoActivity::class.java, campaign))
        val webView = dialog.webView!!
        assertEquals("http://127.0.0.1/page.html", shadowOf(webView).lastLoadedUrl)
        // A rewarded page starts out not cancelable, with the close button showing the campaign's
        // 2-second timer.
        assertFalse(dialog.isCancelable)
        assertEquals(View.VISIBLE, dialog.buttonClose.visibility)
        assertEquals(2L, dialog.buttonClose.countdownValue)

        // The page has not loaded yet: the countdown waits, and the call to action does nothing.
        advance(5)
        bridge(webView).ctaClick()
        assertEquals(0, api.count(campaign, EVENT_REWARD))
        assertEquals(0, api.count(campaign, EVENT_CLICK))

        shadowOf(webView).webViewClient.onPageFinished(webView, "http://127.0.0.1/page.html")
        // Once loaded, one second takes the count from 2 to 1, which is 50 percent of the 2-second
        // timer.
        advance(1)
        assertEquals(1L, dialog.buttonClose.countdownValue)
        assertEquals(50, dialog.buttonClose.progressPercent)
        // Five seconds is well past the remaining second, so the reward is checked to be given
        // once however many ticks follow.
        advance(5)

        assertEquals(1, api.count(campaign, EVENT_REWARD))
        assertTrue(dialog.isCancelable)
        // After the reward, the same ctaClick that did nothing before tracks a click, and the
        // reward count stays at 1.
        bridge(webView).ctaClick()
        idle()
        assertEquals(1, api.count(campaign, EVENT_CLICK))
        assertEquals(1, api.count(campaign, EVENT_REWARD))
    }

    @Test
    fun unrewardedPageCanBeClosedAndClickedAtOnce() {
        val campaign = webCampaign(rewarded = false)
        val controller = start(HtmlCrossPromoActivity::class.java, campaign)
        val dialog = htmlDialog(controller)
        assertEquals(1, api.count(campaign, EVENT_IMPRESSION))

        // Without a reward the call to action works before any page load and also closes the
        // screen: a close is counted and the activity finishes.
        bridge(dialog.webView!!).ctaClick()
        idle()
        assertEquals(1, api.count(campaign, EVENT_CLICK))
        assertEquals(0, api.count(campaign, EVENT_REWARD))
        assertEquals(1, api.count(campaign, EVENT_CLOSE))
        assertTrue(controller.get().isFinishing)
    }
}
