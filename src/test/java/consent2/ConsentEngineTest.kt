/*
 * Robolectric tests of the consent decision engine that ConsentComponent builds, run against
 * ConsentTestServer on loopback. Each test sets the server's answers and builds a component. It
 * then counts down the server's release latch so /applies may answer, and runs start(). The tests
 * then check the emitted steps, region, detection mode, stored consent states and whether Adjust
 * is enabled. Engine results that land asynchronously are polled with waitUntil, and adjustEnabled
 * reads Adjust's saved launch mode by reflection. tearDown closes the server and turns Adjust and
 * Firebase Analytics collection back on, so each test starts with both enabled.
 */
package consent2

import agatestate.AgateStatus
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.adjust.sdk.Adjust
import connection.ConnectionManager
import di.ConsentComponent
import easy.EasyConsent
import easy.EasyConsentState
import gdpr.GdprConsentState
import identification.IdentificationManager
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import partner.PartnerRegistry
import privacy.PrivacyConsentState
import region.DetectionMode
import region.Region
import storage.PreferenceStore
import tracking.ActivityTracker

/** The decision engine as di.ConsentComponent builds it, against the consent server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class ConsentEngineTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val store = PreferenceStore(app, "consent")
    /**
     * Kept so tearDown can close it; it stays null in tests that build no component.
     */
    private var server: ConsentTestServer? = null

    /**
     * Records the server for tearDown, then builds the whole component graph over the shared
     * "consent" store; partners defaults to an empty registry.
     */
    private fun component(server: ConsentTestServer, partners: PartnerRegistry = PartnerRegistry()): ConsentComponent {
        this.server = server
        return ConsentComponent(app, ConnectionManager.get(app), store, ActivityTracker(app), partners, IdentificationManager(app))
    }

    @After
    fun tearDown() {
        server?.close()
        Adjust.enable()
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(app).setAnalyticsCollectionEnabled(true)
    }

    @Test
    fun startCheckThenEasyConsentThenAcceptAll() {
        val server = ConsentTestServer()
        val c = component(server)
        // Subscribing before the latch opens captures the first step that the start check emits.
        val steps = c.impl.getStateFlow().test()
        // With its defaults, the server answers region EU, easy_gdpr_force false and agate
        // disabled.
        server.release.countDown()

        // blockingAwait returns false on timeout, so a start that never completes fails here
        // rather than hanging the run.
        assertTrue(c.impl.start().blockingAwait(10, SECONDS))
        steps.awaitCount(1)
        assertEquals(ConsentStep.SHOW_EASY_CONSENT, steps.values()[0])
        assertEquals(Region.EU, c.regionManager.getRegion())
        assertEquals(DetectionMode.SERVER, c.regionManager.getDetectionMode())
        // Before any consent is given, Adjust ends up disabled; the switch lands asynchronously,
        // so it is polled.
        waitUntil { !adjustEnabled() }

        // Going by the assertions, running the flow in easy mode accepts easy consent and moves
        // the flow on to the ads-consent step.
        c.impl.showConsentFlow()
        assertEquals(EasyConsentState.ACCEPTED, c.impl.easyConsent.getState())
        assertEquals(ConsentStep.SHOW_ADS_CONSENT, steps.values().last())

        // resetConsent here ends the flow at FINISH with GDPR and privacy consent both ACCEPTED.
        c.impl.resetConsent()
        assertEquals(ConsentStep.FINISH, steps.values().last())
        assertEquals(GdprConsentState.ACCEPTED, c.impl.gdprConsent.getState())
        assertEquals(PrivacyConsentState.ACCEPTED, c.impl.privacyConsent.getState())
        // The accepted vendor set {1, 2} is applied asynchronously.
        waitUntil { c.impl.gdprConsent.vendorConsents.get() == setOf(1, 2) }
        // Passing the initial check and turning Adjust back on both happen after the flow ends, so
        // they are awaited together.
        waitUntil { c.impl.settings.getInitialCheckPassed().get() && adjustEnabled() }
    }

    @Test
    fun failedAppliesRequestFallsBackToEuManually() {
        // A null applies body makes the server answer 500 with the body "error".
        val server = ConsentTestServer(applies = null)
        val c = component(server)
        server.release.countDown()

        assertTrue(c.impl.start().blockingAwait(10, SECONDS))
        assertEquals(Region.EU, c.regionManager.getRegion())
        // A failed applies request still yields EU, but as a MANUAL detection instead of SERVER.
        assertEquals(DetectionMode.MANUAL, c.regionManager.getDetectionMode())
        assertEquals(ConsentStep.SHOW_EASY_CONSENT, c.impl.resolveNextStep())
    }

    @Test
    fun agateBlockStopsTheFlowAndRequests() {
        val server = ConsentTestServer(
            applies = """{"consent_ads":{"region":"EU","agate":{"enabled":true}}}""",
            agateStatus = "BLOCKED",
        )
        // The first activity of a run is slow to build: build one before the launch window opens.
        org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup()
        // The component is built before the activity below is started, so the activity tracker
        // sees that activity come to the front.
        val c = component(server)
        val steps = c.impl.getStateFlow().test()
        val game = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        server.release.countDown()

        // The first step emitted is BLOCKED_BY_AGATE and not an easy-consent step.
        steps.awaitCount(1)
        assertEquals(ConsentStep.BLOCKED_BY_AGATE, steps.values()[0])
        // The block opens the consent screens over the activity in front.
        waitUntil { org.robolectric.Shadows.shadowOf(game).peekNextStartedActivity() != null }
        assertEquals(
            com.lorrafen.consent2.ui.consent.ConsentActivity::class.java.name,
            org.robolectric.Shadows.shadowOf(game).nextStartedActivity.component?.className,
        )
        // After the block, region requests are switched off, and a second start then does not
        // complete within 500 ms.
        waitUntil { !c.regionManager.requestsEnabled }
        assertFalse(c.impl.start().blockingAwait(500, java.util.concurrent.TimeUnit.MILLISECONDS))
    }

    @Test
    fun easyGdprForceClearsStoredConsent() {
        // Seeds stored consent in every slot that a forced easy GDPR should clear.
        EasyConsent(store).setState(EasyConsentState.ACCEPTED)
        store.getEnum("gdpr_state", GdprConsentState.UNKNOWN).set(GdprConsentState.ACCEPTED)
        store.getEnum("privacy_state", PrivacyConsentState.UNKNOWN).set(PrivacyConsentState.ACCEPTED)
        store.getBoolean("isInitialCheckPassed").set(true)
        val server = ConsentTestServer(applies = """{"consent_ads":{"region":"EU","easy_gdpr_force":true}}""")
        val c = component(server)
        server.release.countDown()

        assertTrue(c.impl.start().blockingAwait(10, SECONDS))
        // The forced answer arrives within the start check, so privacy consent is reset to UNKNOWN
        // before start completes.
        assertEquals(PrivacyConsentState.UNKNOWN, c.impl.privacyConsent.getState())
        assertEquals(ConsentStep.SHOW_ADS_CONSENT, c.impl.resolveNextStep())
        // GDPR state and the initial-check flag are cleared asynchronously.
        waitUntil { c.impl.gdprConsent.getState() == GdprConsentState.UNKNOWN }
        assertFalse(c.impl.settings.getInitialCheckPassed().get())
    }

    /** easyGdprForce that comes after the start check ended by its timeout keeps the stored consent. */
    @Test
    fun easyGdprForceAfterTheStartTimeoutKeepsStoredConsent() {
        // The latch is not released before start, so /applies blocks and start completes through
        // its own timeout instead.
        store.getEnum("privacy_state", PrivacyConsentState.UNKNOWN).set(PrivacyConsentState.ACCEPTED)
        store.getBoolean("isInitialCheckPassed").set(true)
        val server = ConsentTestServer(applies = """{"consent_ads":{"region":"EU","easy_gdpr_force":true}}""")
        val c = component(server)

        assertTrue(c.impl.start().blockingAwait(10, SECONDS))
        server.release.countDown()
        // The late answer still switches detection to SERVER; the 300 ms sleep gives any clearing
        // time to run before the stored values are checked.
        waitUntil { c.regionManager.getDetectionMode() == DetectionMode.SERVER }
        Thread.sleep(300)
        assertEquals(PrivacyConsentState.ACCEPTED, c.impl.privacyConsent.getState())
        assertTrue(c.impl.settings.getInitialCheckPassed().get())
    }

    @Test
    fun launchWindowsLastThreeSecondsColdAndOneHot() {
        val window = LaunchWindowFeature()
        // Cold launch must last 3000 ms and hot launch 1000 ms; each window may overrun by less
        // than 1500 ms, so a cold one must close between 3000 and 4499 ms.
        for ((event, ms) in listOf(LaunchWindowFeature.Event.ColdLaunch to 3_000L, LaunchWindowFeature.Event.HotLaunch to 1_000L)) {
            val started = System.nanoTime()
            window.dispatch(event)
            // dispatch opens the window synchronously; only its closing is awaited.
            assertEquals(LaunchWindowFeature.State.InsideWindow, window.publicState.value)
            waitUntil { window.publicState.value == LaunchWindowFeature.State.OutOfWindow }
            // Nanoseconds divided by 1_000_000 give whole milliseconds.
            val elapsed = (System.nanoTime() - started) / 1_000_000
            assertTrue("$event lasted $elapsed ms", elapsed >= ms && elapsed < ms + 1_500)
        }
    }

    @Test
    fun agateRefreshPastTheLaunchWindowTimesOut() {
        val server = ConsentTestServer(
            applies = """{"consent_ads":{"region":"EU","agate":{"enabled":true}}}""",
            agateStatus = "BLOCKED",
            agateDelayMs = 6_000,
        )
        val c = component(server)
        server.release.countDown()
        val started = System.nanoTime()

        // The agate answer takes 6 s, so start must complete before it arrives; the extra check
        // bounds the elapsed time at 5 s.
        assertTrue(c.impl.start().blockingAwait(5, SECONDS))
        assertTrue(System.nanoTime() - started < 5_000_000_000L)
        // The refresh never lands, so the agate status stays NONE and the flow goes on to easy
        // consent.
        assertEquals(AgateStatus.NONE, c.impl.agateState.stateRepository.state.value.status)
        assertEquals(ConsentStep.SHOW_EASY_CONSENT, c.impl.resolveNextStep())
    }

    @Test
    fun hotLaunchWithAStepDueOpensTheConsentScreensOverTheApp() {
        val server = ConsentTestServer()
        val c = component(server)
        server.release.countDown()
        assertTrue(c.impl.start().blockingAwait(10, SECONDS))

        // Pausing and stopping the activity, then starting and resuming it, sends the app to the
        // background and brings it back as a hot launch.
        val game = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup()
        val shadow = org.robolectric.Shadows.shadowOf(game.get())
        game.pause().stop()
        // Nothing is opened while the activity only goes to the background.
        assertEquals(null, shadow.peekNextStartedActivity())
        game.start().resume()
        waitUntil { shadow.peekNextStartedActivity() != null }
        val intent = shadow.nextStartedActivity
        assertEquals(com.lorrafen.consent2.ui.consent.ConsentActivity::class.java.name, intent.component?.className)
        // The consent screen is opened in EASY mode because easy consent is still the step due.
        assertEquals(consentflow.ConsentMode.EASY, intent.getSerializableExtra("mode"))
    }

    @Test
    fun agateNpaRejectsSilently() {
        val server = ConsentTestServer(
            applies = """{"consent_ads":{"region":"EU","agate":{"enabled":true}}}""",
            agateStatus = "NPA",
        )
        val c = component(server)
        server.release.countDown()

        assertTrue(c.impl.start().blockingAwait(10, SECONDS))
        // An NPA agate status rejects privacy consent without showing any screen.
        val privacy = c.impl.privacyConsent
        assertEquals(PrivacyConsentState.REJECTED, privacy.getState())
        // The rejection keeps Firebase allowed and Adjust denied, as the assertions below show.
        assertFalse(privacy.isConsentGiven(com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData.ADJUST))
        assertTrue(privacy.isConsentGiven(com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData.FIREBASE))
        assertEquals(GdprConsentState.REJECTED, c.impl.gdprConsent.getState())
        // Ads consent and Adjust's switch update asynchronously, so both are polled.
        waitUntil { c.impl.adsConsent.getState() == ads.AdsConsentState.REJECTED }
        waitUntil { !adjustEnabled() }
    }
}

/**
 * Polls condition every 20 ms and throws AssertionError once timeoutMs has passed. A condition
 * already true returns at once, and the last check may run up to 20 ms after the deadline.
 */
fun waitUntil(timeoutMs: Long = 5_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(20)
    }
}

/** The mode that Adjust keeps for its launch (nothing in the build starts its SDK, so enable()/disable() are saved there). */
internal fun adjustEnabled(): Boolean = com.adjust.sdk.AdjustInstance::class.java.getDeclaredField("startEnabled")
    .apply { isAccessible = true }.get(Adjust.getDefaultInstance()) != false
