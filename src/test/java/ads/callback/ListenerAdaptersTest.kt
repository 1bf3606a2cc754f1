/*
 * Tests AdListenerAdapter and FullscreenListenerAdapter by passing them callback interfaces made
 * with a reflection Proxy. The proxy logs each method name into calls, alongside a ClickCallback
 * that logs the same way. Some callbacks arrive later on the main looper, so waitFor polls for an
 * expected count while idling it.
 */
package ads.callback

import adclick.ClickCallback
import aderror.AdError
import adview.AdView
import adview.FullscreenAd
import android.app.Activity
import android.os.Looper
import callbacks.FullscreenAdCallback
import callbacks.ViewAdCallback
import common.LoadError
import java.lang.reflect.Proxy
import model.ExpandedContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ListenerAdaptersTest {
    private val calls = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Records each call as "method" or "method arg" (errors by code). */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            val arg = (args?.firstOrNull() as? LoadError)?.let { " ${it.code}" } ?: ""
            calls.add(m.name + arg)
            null
        } as T

    private val click = object : ClickCallback {
        override fun clickHandled() { calls.add("clickHandled") }
        override fun clickHandleError() { calls.add("clickHandleError") }
    }

    /**
     * waitFor waits at most 5 s and returns silently on timeout. The assertion that follows
     * reports any shortfall.
     */
    private fun waitFor(size: Int) {
        val until = System.currentTimeMillis() + 5000
        while (calls.size < size && System.currentTimeMillis() < until) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun viewAdapterReportsClickThenOpensAndPresentsContent() {
        val adapter = AdListenerAdapter(recorder<ViewAdCallback>())
        val view = AdView(activity.applicationContext).apply { setHostContext(activity) }
        adapter.onAdLoadFailed(AdError(3, "no fill"))
        // A URL click is reported to the callback, handled through click, and opened as an
        // activity start from the host context.
        adapter.onUrlClick(view, "https://shop.test/item", click)
        waitFor(3)
        assertEquals(listOf("onAdLoadFailed 3", "onAdClicked", "clickHandled"), calls)
        assertEquals("https://shop.test/item", shadowOf(activity.application).nextStartedActivity.dataString)

        // Expanded content is presented in a dialog that is showing by the time onShowContent
        // returns.
        adapter.onShowContent(view, ExpandedContent("https://shop.test/more"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun fullscreenCloseRewardsOnlyCompletedAdsBeforeFinishAndClose() {
        val adapter = FullscreenListenerAdapter(activity, recorder<FullscreenAdCallback>()) { calls.add("rewarded") }
        // An ad closed without completed set produces only onAdClosed. A completed one produces
        // rewarded, onAdFinished and onAdClosed, in that order.
        adapter.onAdClosed(FullscreenAd(null))
        val completed = FullscreenAd(null).apply { completed.set(true) }
        adapter.onAdClosed(completed)
        assertEquals(listOf("onAdClosed", "rewarded", "onAdFinished", "onAdClosed"), calls)

        calls.clear()
        // An in-app click is reported and handled only after the main looper runs.
        adapter.onInAppClick("market://details?id=x", click)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("onAdClicked", "clickHandled"), calls)
    }
}
