/*
 * Tests BidMachineBannerLoader through a BannerHost backed by a FrameLayout, and the host records
 * every view it attaches. The load helper runs loader.load on an Unconfined dispatcher, idles the
 * main looper and reads the finished result. A floor of 0.5 gives a fill and 5.0 gives "No fill".
 * A loader with no host fails, and a load cancelled from another thread destroys its view.
 */
package ads.bidmachine

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import c4.BidType
import com.lorrafen.ads.AdNetwork
import j5.LoadParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import m5.BannerConfig
import n8.BannerBidConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import r8.LoaderParams
import s8.BidSource
import uc.LoadResult
import vw.f_2
import w2.PriceInfo
import zc.BannerHost
import zc.BaseLoaderConfig
import zc.LoadConfig

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class BidMachineBannerLoaderTest {

    private val container = FrameLayout(RuntimeEnvironment.getApplication())

    /**
     * The bidder gets separate pre and post BidSources. The base config carries
     * AdNetwork.BidMachine and 3.
     */
    private val loader = BidMachineBannerLoader(
        LoaderParams(
            BidMachineBannerBidder(BannerBidConfig(BannerBidConfig.Settings(BidSource("pre"), BidSource("post")))),
            LoaderParams.Dependencies(BannerConfig(BaseLoaderConfig(AdNetwork.BidMachine, 3)))
        )
    )

    private val attached = mutableListOf<View>()

    /**
     * The loader has no host until a test assigns one, and each call builds a fresh host object.
     */
    private fun host() = object : BannerHost {
        override val loadParams = LoadParams("main_menu")
        override val context: Context = container.context
        override fun attach(view: View) {
            attached += view
            container.addView(view)
        }
    }

    /**
     * Unconfined starts the coroutine on the calling thread. Idling the main looper lets posted
     * work finish, and getCompleted throws if the load is still pending, so a hung load fails the
     * test.
     */
    private fun load(floor: Double): LoadResult {
        val result = CoroutineScope(Dispatchers.Unconfined).async {
            // The Triple holds a null, the price floor and the placement "banner_1". LoadConfig
            // holds 0.4 and "line_1", and the last argument is 100L.
            loader.load(Triple(null, PriceInfo(floor), "banner_1"), LoadConfig(0.4, "line_1"), 100L)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return result.getCompleted()
    }

    @Test
    fun loadGivesABannerThatShowsOnceAndIsDestroyed() {
        loader.host = host()
        val result = load(0.5) as LoadResult.Success
        // A fill at floor 0.5 is reported as POST_BID for BidMachine, in USD.
        assertEquals(BidType.POST_BID, result.bidType)
        assertEquals(AdNetwork.BidMachine, result.adNetwork)
        assertEquals(f_2.STAND_IN_BID, result.revenue, 0.0)
        assertEquals("USD", result.ad.adInfo.currency)
        val ad = result.ad as BidMachineBannerAd
        val view = ad.view!!
        // The view is already in the host's container when the load completes.
        assertSame(container, view.parent)
        // show returns true only the first time. After destroy, show returns false, view reads
        // null and the old view is destroyed.
        assertTrue(ad.show())
        assertEquals(View.VISIBLE, view.visibility)
        assertFalse(ad.show())
        assertTrue(ad.notifyWin())
        ad.destroy()
        assertNull(ad.view)
        assertTrue((view as f_2).isDestroyed)
        assertFalse(ad.show())
    }

    @Test
    fun failedOrUnhostedLoadsGiveFailures() {
        // Without a host the load fails with "Not registered." and attaches nothing.
        val unhosted = load(0.5) as LoadResult.Failure
        assertEquals("Not registered.", unhosted.message)
        assertTrue(attached.isEmpty())
        loader.host = host()
        // At floor 5.0 the view was attached for the attempt. After the failure it is destroyed
        // and detached, and the failure keeps the placement.
        val noFill = load(5.0) as LoadResult.Failure
        assertEquals("No fill", noFill.message)
        assertEquals("banner_1", noFill.placement)
        val view = attached.single() as f_2
        assertTrue(view.isDestroyed)
        assertNull(view.parent)
    }

    @Test
    fun loadCancelledOffTheMainThreadBeforeItsSuccessDestroysTheView() {
        loader.host = host()
        val result = CoroutineScope(Dispatchers.Unconfined).async {
            loader.load(Triple(null, PriceInfo(0.5), "banner_1"), LoadConfig(0.4, "line_1"), 100L)
        }
        // The cancel comes from another thread while the load is still pending. After idling the
        // main looper, the view that was attached is found destroyed.
        Thread { result.cancel() }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((attached.single() as f_2).isDestroyed)
    }
}
