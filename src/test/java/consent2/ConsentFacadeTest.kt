/*
 * Tests the consent facade and the pieces behind it. One test drives the program-wide
 * ConsentManager.FACTORY facade through its region code, its consent streams and its awaits, then
 * restores the preferences it changed. Another builds a separate ConsentComponent and traces
 * network and partner consent through each region. CheckMediator's runWithTimeout is checked
 * against a hot-launch window, and the facade's navigator is shown to queue consent pages on the
 * SDK's shared NavigatorProxy.
 */
package consent2

import analytics.AnalyticsType
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListConsent
import connection.ConnectionManager
import di.ConsentComponent
import gdpr.GdprConsentState
import identification.IdentificationManager
import java.util.concurrent.TimeUnit.SECONDS
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import partner.PartnerRegistry
import preference.PreferenceValue
import privacy.PrivacyConsentState
import region.DetectionMode
import region.Region
import storage.PreferenceStore
import tracking.ActivityTracker
import vendorlist.VendorList

@RunWith(RobolectricTestRunner::class)
class ConsentFacadeTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The facade that modules.Modules built when the program started. */
    @Test
    fun facadeReportsRegionStreamsAndConsent() {
        // The facade is one instance for the whole program, so the finally block below undoes the
        // region, detection mode and consent changed here.
        val facade = ConsentManager.FACTORY.getInstance(app)
        val c = facade.manager
        assertTrue(c.impl.start().blockingAwait(10, SECONDS))
        try {
            // With SERVER detection, regionCode is the stored region's code.
            c.regionManager.detectionModePreference.set(DetectionMode.SERVER)
            c.regionManager.regionPreference.set(Region.US)
            assertEquals(Region.US.code, facade.regionCode)
            c.regionManager.detectionModePreference.set(DetectionMode.MANUAL)
            // With MANUAL detection, regionCode gives the region's code only while a network is
            // available, and 0 otherwise.
            assertEquals(if (facade.connectivity.isNetworkAvailable()) Region.US.code else 0, facade.regionCode)
            c.regionManager.regionPreference.set(Region.UNKNOWN)
            // With an UNKNOWN region in MANUAL mode, the code is 1 with a network and 0 without.
            assertEquals(if (facade.connectivity.isNetworkAvailable()) 1 else 0, facade.regionCode)
            c.regionManager.detectionModePreference.set(DetectionMode.SERVER)
            c.regionManager.regionPreference.set(Region.EU)

            // The stream emits the current state first, so the first value arrives before any
            // change.
            val states = facade.observeConsentState().test()
            states.awaitCount(1)
            // Adjust is switched on by hand, so the next check shows the state change itself turns
            // it off again while EU privacy consent is still missing.
            com.adjust.sdk.Adjust.enable()
            c.impl.ePrivacyConsent.setState(ccpa.CcpaConsentState.ACCEPTED)
            states.awaitCount(2)
            assertFalse(adjustEnabled())

            // All three are subscribed before privacy is granted, so basic consent must still be
            // pending.
            val applies = facade.observeAppliesResult().test()
            val update = facade.awaitConsentUpdate().test()
            val basic = facade.awaitBasicConsent().test()
            applies.awaitCount(1)
            assertFalse(facade.isConsentAccepted())
            assertFalse(basic.isTerminated)
            // Granting privacy consent completes both awaits and makes isConsentAccepted true.
            c.impl.privacyConsent.grant()
            basic.await(5, SECONDS)
            basic.assertComplete()
            update.await(5, SECONDS)
            update.assertComplete()
            assertTrue(facade.isConsentAccepted())
            // isConsentRequested follows the stored initial-check flag.
            assertEquals(facade.isConsentRequested(), c.impl.settings.getInitialCheckPassed().get())
            assertTrue(facade.observeAppliesResult().blockingFirst().isGdprApplicable())
        } finally {
            // Clears consent, deletes both region preferences and turns Adjust back on, so later
            // users of the shared facade start clean.
            c.impl.clearConsent()
            c.regionManager.regionPreference.delete()
            c.regionManager.detectionModePreference.delete()
            com.adjust.sdk.Adjust.enable()
        }
    }

    @Test
    fun perNetworkAndPerPartnerConsent() {
        // "iab" is registered with vendor id 1 and "other" with no vendor id.
        val partners = PartnerRegistry().apply {
            register("iab", 1)
            register("other", null)
        }
        // The latch is released up front so start need not wait, and use closes the server when
        // the block ends.
        val server = ConsentTestServer().apply { release.countDown() }
        server.use {
            val c = ConsentComponent(app, ConnectionManager.get(app), PreferenceStore(app, "consent"), ActivityTracker(app), partners, IdentificationManager(app))
            assertTrue(c.impl.start().blockingAwait(10, SECONDS))
            // The facade's chain: the stored analytics consent, the partner consent, the ad networks' consent.
            val partnerConsent = { ConsentStateFunction(ConsentStateMapper(c.impl)).apply(PreferenceValue(c.impl.privacyConsent.partnerConsents())) }
            // Builds fresh consent info on each call, so every assertion sees the current
            // preferences.
            val info = { c.modules.consentInfoProvider.getConsentInfo(partnerConsent()) }
            val gdpr = c.impl.gdprConsent

            // EU: nothing decided, then the vendor list accepted, then rejected.
            assertFalse(info().isNetworkAllowed("iab"))
            // Accepting a vendor list that holds vendor 1 and then accepting GDPR allows "iab"
            // (vendor 1) and "other" (no id). A name that was never registered stays denied.
            gdpr.acceptVendorList(VendorList(1, setOf(1), setOf(1))).blockingAwait()
            gdpr.setState(GdprConsentState.ACCEPTED)
            with(info()) {
                assertTrue(isNetworkAllowed("iab") && isNetworkAllowed("other") && isAdsAllowed("iab"))
                assertFalse(isNetworkAllowed("unknown"))
            }
            // A rejected GDPR state denies both registered networks.
            gdpr.setState(GdprConsentState.REJECTED)
            assertFalse(info().isNetworkAllowed("iab") || info().isNetworkAllowed("other"))

            // Rejecting privacy with Adjust off and Firebase on denies Adjust. Firebase and
            // FAIRFAX stay allowed, even though FAIRFAX appears in neither map.
            c.impl.privacyConsent.applyConsent(
                PrivacyConsentState.REJECTED,
                AnalyticsListConsent(mapOf(AnalyticsData.ADJUST to false), mapOf(AnalyticsData.FIREBASE to true)),
            )
            with(partnerConsent()) {
                assertFalse(isPartnerAllowed(AnalyticsType.ADJUST))
                assertTrue(isPartnerAllowed(AnalyticsType.FIREBASE) && isPartnerAllowed(AnalyticsType.FAIRFAX))
            }

            // US: the CCPA opt-out decides.
            c.regionManager.regionPreference.set(Region.US)
            // In the US, a rejected CCPA state denies the network, sets the expected CCPA string
            // and also denies Firebase as a partner.
            c.impl.ePrivacyConsent.setState(ccpa.CcpaConsentState.REJECTED)
            with(info()) {
                assertFalse(isNetworkAllowed("iab"))
                assertEquals("1YYN", ccpaString)
            }
            assertFalse(partnerConsent().isPartnerAllowed(AnalyticsType.FIREBASE))
            // Accepting CCPA allows ads for the network again.
            c.impl.ePrivacyConsent.setState(ccpa.CcpaConsentState.ACCEPTED)
            assertTrue(info().isAdsAllowed("iab"))

            // Unknown region: no network; elsewhere: every network and partner.
            c.regionManager.regionPreference.set(Region.UNKNOWN)
            // An UNKNOWN region denies both ads and the network.
            assertFalse(info().isAdsAllowed("iab") || info().isNetworkAllowed("iab"))
            // In region OTHER every network is allowed, unregistered ones included, and partners
            // too, while no TCF string is produced.
            c.regionManager.regionPreference.set(Region.OTHER)
            assertTrue(info().isAdsAllowed("unknown"))
            assertTrue(partnerConsent().isPartnerAllowed(AnalyticsType.ADJUST))
            assertNull(info().tcfString)
        }
    }

    @Test
    fun launchWindowRunsBlocksOnlyWhileOpen() = runBlocking {
        val mediator = CheckMediator()
        // A hot launch opens a 1 s window, so a block that finishes at once returns its value.
        mediator.dispatch(LaunchWindowFeature.Event.HotLaunch)
        assertEquals("done", mediator.runWithTimeout(block = { "done" }, onTimeout = {}))
        var timedOut = false
        val started = System.nanoTime()
        // A block needing 5 s is cut off when the window closes: the result is null, onTimeout
        // runs, and the whole call takes under 3 s.
        val result = mediator.runWithTimeout(block = { delay(5_000); "late" }, onTimeout = { timedOut = true })
        assertNull(result)
        assertTrue(timedOut)
        assertTrue(System.nanoTime() - started < 3_000_000_000L)
        // Once closed, a block that ends before the next window closes still gives its result.
        mediator.dispatch(LaunchWindowFeature.Event.HotLaunch)
        // delay returns Unit, so a block that ends within the new window yields Unit as its
        // result.
        assertSame(Unit, mediator.runWithTimeout(block = { delay(100) }, onTimeout = {}))
    }

    /** The facade's navigator hands the consent pages to the proxy until a consent activity attaches. */
    @Test
    fun facadeNavigatorQueuesPagesForTheConsentActivity() {
        val facade = ConsentManager.FACTORY.getInstance(app)
        // flow and alias are the same object.
        assertSame(facade.flow, facade.alias)
        // trigger is the SDK's own shared proxy, so pages queued through the facade land there.
        val proxy = facade.trigger as consentsdk.NavigatorProxy
        assertSame(consentsdk.Consent.getInternal().navigatorProxy, proxy)
        // With no consent activity attached, openBrowser queues a Route.Screen for BrowserFragment
        // that carries the address under KEY_URL.
        facade.flow.openBrowser("Terms", "https://example.test/terms")
        val route = proxy.pendingCommands.last() as navigation.Route.Screen
        assertEquals(com.lorrafen.consent2.ui.browser.BrowserFragment::class, route.fragmentClass)
        assertEquals("https://example.test/terms", route.args?.getString("KEY_URL"))
        // The queue lives on the shared proxy, so it is emptied for the tests that follow.
        proxy.pendingCommands.clear()
    }
}
