/*
 * Drives the InMobi custom rewarded adapter under Robolectric in the order LevelPlay calls it:
 * load() builds the adapter and loads it through the static loadRewardedAd, and the tests then
 * compare the recorded callbacks. The outcome of a load is reported before load() returns. Show
 * callbacks wait on the main looper, so each test checks the list both before and after idling it.
 */
package sdk

import android.app.Activity
import com.ironsource.adapters.custom.levelplayinmobi.LevelPlayInMobiCustomRewardedVideo
import com.ironsource.adapters.custom.levelplayinmobi.listeners.InMobiRewardedListener
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.model.NetworkSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The InMobi custom rewarded adapter, driven as LevelPlay drives it. */
@RunWith(RobolectricTestRunner::class)
class LevelPlayInMobiRewardedTest {

    /**
     * Each callback appends one string here, so a test checks the order of callbacks and their
     * arguments in a single comparison.
     */
    private val events = mutableListOf<String>()
    private val listener = object : RewardedVideoAdListener {
        override fun onAdLoadSuccess() { events += "loaded" }
        override fun onAdLoadFailed(type: AdapterErrorType, errorCode: Int, errorMessage: String) { events += "failed $type $errorCode" }
        override fun onAdOpened() { events += "opened" }
        override fun onAdShowSuccess() { events += "shown" }
        override fun onAdShowFailed(errorCode: Int, errorMessage: String) { events += "showFailed $errorCode $errorMessage" }
        override fun onAdClicked() { events += "clicked" }
        override fun onAdClosed() { events += "closed" }
        override fun onAdStarted() { events += "started" }
        override fun onAdRewarded() { events += "rewarded" }
    }
    private val adData = AdData(emptyMap())
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    private fun load(placement: Long): LevelPlayInMobiCustomRewardedVideo {
        val ad = LevelPlayInMobiCustomRewardedVideo(NetworkSettings("InMobi", null))
        // The placement goes in as a Long and, through the wrapper listener, as its decimal
        // string. The same recording listener receives both kinds of callback.
        LevelPlayInMobiCustomRewardedVideo.loadRewardedAd(ad, activity, placement, InMobiRewardedListener(listener, "$placement"), listener)
        return ad
    }

    @Test
    fun loadsAndShowsOnTheUiThread() {
        val ad = load(42)
        ad.showAd(adData, listener)
        // Show was requested, but only the synchronous load result has been recorded so far.
        assertEquals(listOf("loaded"), events)
        ShadowLooper.idleMainLooper()
        // Idling delivers the show sequence in this order. No "rewarded" event appears in it.
        assertEquals(listOf("loaded", "shown", "opened", "started", "closed"), events)
        // Once the ad has closed, a second show fails with code 508 and "Ad not ready", so one
        // load allows only one show.
        ad.showAd(adData, listener)
        assertEquals("showFailed 508 Ad not ready", events.last())
    }

    @Test
    fun noFillIsReportedAsNoFill() {
        // Placement 0 gets no fill. The failure carries the no-fill type and code 1058, and the
        // adapter then reports no ad available.
        val ad = load(0)
        assertEquals(listOf("failed ADAPTER_ERROR_TYPE_NO_FILL 1058"), events)
        assertEquals(false, ad.isAdAvailable(adData))
    }
}
