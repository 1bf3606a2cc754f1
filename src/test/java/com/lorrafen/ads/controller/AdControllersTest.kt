/*
 * Tests the state machines of the interstitial, rewarded and open-ad controllers through
 * subclasses that expose changeState as move, which returns whether the move was taken. States are
 * plain ints: showing emits 2, and destroy emits 7 and completes the state stream. Rewarded closes
 * are checked against a 12 s threshold, the network and whether a session is active. Open ads
 * expire on RxJava's computation scheduler, which one test replaces with a TestScheduler.
 */
package com.lorrafen.ads.controller

import adinfo.AdInfoImpl
import android.app.Activity
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.analytics.ImpressionId
import com.lorrafen.ads.controller.interstitial.InterstitialImpl
import com.lorrafen.ads.controller.openad.OpenAdImpl
import com.lorrafen.ads.controller.openad.analytics.OpenAdLogger
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import com.lorrafen.ads.core.state.event.AdStateEvents
import interstitialtracker.InterstitialTrackerImpl
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.SessionTracker
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.TimeUnit

/** A session tracker whose session runs while an activity is started. */
private fun session(active: Boolean) = SessionTracker(RuntimeEnvironment.getApplication()).also {
    // The activity is created and started and never stopped, so it stays started for the rest of
    // the test.
    if (active) Robolectric.buildActivity(Activity::class.java).create().start()
}

@RunWith(RobolectricTestRunner::class)
class AdControllersTest {

    /**
     * Built but never set up; it is only passed to show.
     */
    private val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).get() }

    private class TestInterstitial : InterstitialImpl(AdInfoImpl("i1", AdNetwork.Applovin), InterstitialTrackerImpl()) {
        fun move(s: Int) = changeState(s)
    }

    /**
     * fixes collects each string the rewarded controller hands to its callback when it fixes a
     * close.
     */
    private class TestRewarded(network: AdNetwork, val fixes: MutableList<String>, active: Boolean = true) :
        RewardedImpl(AdInfoImpl("r1", network), { fixes += it }, session(active)) {
        fun move(s: Int) = changeState(s)
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun interstitialShowsOnceAndDestroyIsFinal() {
        val ad = TestInterstitial()
        val states = ad.stateObservable.test()
        assertFalse(ad.move(3)) // 0 -> 3 skips show
        // The first show moves the ad from 0 to 2.
        assertTrue(ad.show(activity, "level_end"))
        assertFalse(ad.show(activity, "again"))
        // A refused second show still records its placement.
        assertEquals("again", ad.placement)
        assertTrue(ad.isShowing)
        assertTrue(ad.move(3))
        assertTrue(ad.move(6))
        assertFalse(ad.move(5)) // closed is final
        assertFalse(ad.isShowing)
        ad.destroy()
        // The second destroy adds nothing: the stream holds one 7 and then completes.
        ad.destroy()
        states.assertValues(0, 2, 3, 6, 7).assertComplete()
    }

    @Test
    fun rewardedCloseAfterTwelveSecondsCountsAsCompleted() {
        val fixes = mutableListOf<String>()
        val ad = TestRewarded(AdNetwork.Unity, fixes)
        val states = ad.stateObservable.test()
        assertTrue(ad.show(activity, "bonus"))
        assertTrue(ad.move(3))
        // 12 s pass between the move to 3 and the close.
        ShadowSystemClock.advanceBy(Duration.ofMillis(12_000))
        // The close at 12 s brings a 6 before the 7 and one COMPLETED fix.
        assertTrue(ad.move(7))
        states.assertValues(0, 2, 3, 6, 7)
        assertEquals(listOf("COMPLETED"), fixes)
    }

    @Test
    fun rewardedCloseIsNotFixedBeforeTwelveSecondsOrOnExcludedNetworks() {
        val fixes = mutableListOf<String>()
        val early = TestRewarded(AdNetwork.Unity, fixes)
        early.show(activity, "p"); early.move(3)
        // One millisecond short of the 12 s threshold, so no fix.
        ShadowSystemClock.advanceBy(Duration.ofMillis(11_999))
        early.move(7)
        // Closed after 20 s, the ADMOB ad still gets no fix.
        val admob = TestRewarded(AdNetwork.ADMOB, fixes)
        admob.show(activity, "p"); admob.move(3)
        ShadowSystemClock.advanceBy(Duration.ofMillis(20_000))
        admob.move(7)
        val inactive = TestRewarded(AdNetwork.Unity, fixes, active = false)
        inactive.show(activity, "p"); inactive.move(3)
        ShadowSystemClock.advanceBy(Duration.ofMillis(20_000))
        // Subscribing late first gives the current state 3. The close of a controller with no
        // active session then gives 7 with no 6.
        val states = inactive.stateObservable.test()
        inactive.move(7)
        states.assertValues(3, 7)
        assertTrue(fixes.isEmpty())
        inactive.destroy()
        // Once destroyed, no further move is taken.
        assertFalse(inactive.move(8))
    }

    private class Log : OpenAdLogger {
        val calls = mutableListOf<String>()
        override fun onTimeout() { calls += "timeout" }
        override fun onShown() { calls += "shown" }
        override fun onShowFailed() { calls += "failed" }
        override fun onClosed() { calls += "closed" }
    }

    private class TestOpenAd(log: OpenAdLogger) : OpenAdImpl(AdNetwork.ADMOB, ImpressionId("imp"), log)

    @Test
    fun openAdExpiresAfterFourHoursUnlessShown() {
        val clock = TestScheduler()
        /**
         * Every computation-scheduler timer now runs on clock, so four hours pass at once below.
         */
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val log = Log()
        val expiring = TestOpenAd(log)
        val shown = TestOpenAd(log)
        assertTrue(shown.show(activity))
        /**
         * An open ad shows once; a second show is refused.
         */
        assertFalse(shown.show(activity))
        clock.advanceTimeBy(4, TimeUnit.HOURS)
        /**
         * Only the ad that was never shown logs a timeout, and it then refuses to show, while the
         * shown one stays available.
         */
        assertEquals(listOf("timeout"), log.calls)
        assertFalse(expiring.show(activity))
        assertTrue(shown.isAvailable())
        val states = shown.getStateObservable().test()
        expiring.destroy()
        shown.destroy()
        shown.destroy()
        /**
         * The late subscriber gets the current 2, then a single 7 from the first destroy.
         */
        states.assertValues(2, 7).assertComplete()
    }

    @Test
    fun openAdScreenEventsFixItsState() {
        val log = Log()
        val ad = TestOpenAd(log)
        AdStateEvents.events.onNext(AdStateEvents.OPENED) // not showing: ignored
        ad.show(activity)
        AdStateEvents.events.onNext(AdStateEvents.OPENED)
        // While showing, OPENED and CLOSED reach the logger as shown and closed.
        AdStateEvents.events.onNext(AdStateEvents.CLOSED)
        assertEquals(listOf("shown", "closed"), log.calls)
        ad.destroy()
        // After destroy, the ad no longer reacts to screen events.
        AdStateEvents.events.onNext(AdStateEvents.SHOW_FAILED)
        assertEquals(listOf("shown", "closed"), log.calls)
    }
}
