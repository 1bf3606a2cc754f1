/*
 * Starts the program's modules against a local consent backend that reports region US, then checks
 * the regulation backend built by that start. The backend wraps the engine of the consent facade's
 * component, posts the CCPA state to /applies, and keeps the GDPR state and the vendor-list state
 * in step through accept, reject, basic consent and repair. Each test points ConsentServer and the
 * vendor-list host at the backend, clears the singletons and then initializes. tearDown closes the
 * server, restores the consent URL from the saved value and the vendor-list host from the
 * vendor.list.url system property, and clears the StopAppManager settings and the singletons. The
 * effects land asynchronously, so the tests poll the main looper before asserting.
 */
package app.consent.runtime

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ccpa.CcpaConsentState
import consent.vendorlist.VendorListNetworkConfig
import easy.EasyConsentState
import gdpr.GdprConsentState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import region.DetectionMode
import region.Region
import remote.ConsentServer
import server.ConsentBackendStandIn
import storage.PreferenceStore
import whitelist.StopAppManager

/** The regulation backend as modules.Modules builds it over the consent facade's component. */
@RunWith(RobolectricTestRunner::class)
class RegulationBackendTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One backend per test instance, closed in tearDown.
     */
    private val server = ConsentBackendStandIn(region = "US")
    private val previousUrl = ConsentServer.baseUrl

    @After
    fun tearDown() {
        server.close()
        ConsentServer.baseUrl = previousUrl
        // The vendor-list host is restored from the system property rather than from a value saved
        // before the test.
        VendorListNetworkConfig.hostOverride = System.getProperty("vendor.list.url")
        StopAppManager.settings = null
        reset()
    }

    /** The program's singletons outlive each test's Application: the next start builds them again. */
    private fun reset() {
        modules.ProgramSingletons.forget()
    }

    /**
     * Counts the POST /applies requests that the backend has recorded so far.
     */
    private fun posts() = server.received.count { it.request == "POST /applies" }

    /**
     * Polls every 20 ms for up to 10 seconds but never fails on timeout; the assertions that
     * follow report a condition that never became true.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun startBuildsTheBackendOverTheEngineAndUpdatesTheCcpaVersion() {
        ConsentServer.baseUrl = server.baseUrl
        VendorListNetworkConfig.hostOverride = server.baseUrl
        val store = PreferenceStore(app, "consent")
        // These preferences are written before reset and initialize, so the start reads them from
        // the "consent" store: initial check passed, region US found by the server, and easy and
        // CCPA consents accepted.
        store.getBoolean("isInitialCheckPassed").set(true)
        store.getEnum("region", Region.UNKNOWN).set(Region.US)
        store.getEnum("region_detection_mode", DetectionMode.MANUAL).set(DetectionMode.SERVER)
        store.getEnum("easy_consent_state", EasyConsentState.UNKNOWN).set(EasyConsentState.ACCEPTED)
        store.getEnum("ccpa_state", CcpaConsentState.UNKNOWN).set(CcpaConsentState.ACCEPTED)

        reset()
        modules.Modules.initialize(app)
        val backend = modules.Modules.consentRuntime!!
        val component = consent2.ConsentManager.FACTORY.getInstance(app).manager
        // assertSame requires the backend's data provider to be the very impl object of the
        // facade's component.
        assertSame(component.impl, backend.dataProvider)
        assertNotNull(StopAppManager.settings)
        waitFor { posts() > 0 }
        val posted = org.json.JSONObject(server.received.last { it.request == "POST /applies" }.body)
        // The accepted CCPA state is posted as value 1 under consent.ads.ccpa, and the stored CCPA
        // settings version becomes 1.
        assertEquals(1, posted.getJSONObject("consent").getJSONObject("ads").getJSONObject("ccpa").getInt("value"))
        assertEquals(1L, store.getLong("ccpa_settings_version").get())
    }

    @Test
    fun gdprAcceptAllThenRejectStoreTheVendorListState() {
        ConsentServer.baseUrl = server.baseUrl
        VendorListNetworkConfig.hostOverride = server.baseUrl
        reset()
        modules.Modules.initialize(app)
        val manager = modules.Modules.consentRuntime!!.gdprConsentManager
        val engine = consent2.ConsentManager.FACTORY.getInstance(app).manager.impl.gdprConsent
        val listed = org.json.JSONObject(server.vendorListText())

        manager.acceptAll()
        waitFor { engine.getState() == GdprConsentState.ACCEPTED }
        assertEquals(GdprConsentState.ACCEPTED, engine.getState())
        // Vendor consents must equal exactly the vendor ids among the list's keys, while purpose
        // consents need only contain the list's purposes.
        assertEquals(listed.getJSONObject("vendors").keys().asSequence().map { it.toInt() }.toSet(), engine.vendorConsents.get())
        assertTrue(engine.purposeConsents.get().containsAll(listed.getJSONObject("purposes").keys().asSequence().map { it.toInt() }.toList()))
        assertEquals(listed.getInt("vendorListVersion").toLong(), engine.vendorListVersion.get())
        assertNotNull(manager.currentVendorListStateInfo())
        // The partner list: each ad network that the program registered at start.
        val networks = modules.Modules.adNetworks.fragments.map { it.adNetwork.networkName }
        // After accept all, every registered network maps to true; after reject, each one maps to
        // false.
        assertEquals(networks.associateWith { true }, manager.currentPartnerList())

        manager.reject()
        waitFor { engine.getState() == GdprConsentState.REJECTED }
        // Reject empties the purpose consents rather than leaving the earlier ones.
        assertEquals(emptySet<Int>(), engine.purposeConsents.get())
        assertEquals(GdprConsentState.REJECTED, manager.state)
        assertEquals(networks.associateWith { false }, manager.currentPartnerList())
    }

    @Test
    fun stateRepairAppliesAnAcceptedConsentStoredWithoutItsVendorListState() {
        ConsentServer.baseUrl = server.baseUrl
        VendorListNetworkConfig.hostOverride = server.baseUrl
        // Only the GDPR state is stored as accepted, with no vendor-list state, so the vendor
        // consents can come only from the repair that runs during start.
        PreferenceStore(app, "consent").getEnum("gdpr_state", GdprConsentState.UNKNOWN).set(GdprConsentState.ACCEPTED)
        reset()
        modules.Modules.initialize(app)
        // The manager is read from consentMigration.attribution, and it must report vendor-list
        // state once the repair has run.
        val manager = modules.Modules.consentRuntime!!.consentMigration.attribution
        val engine = consent2.ConsentManager.FACTORY.getInstance(app).manager.impl.gdprConsent
        val vendors = org.json.JSONObject(server.vendorListText()).getJSONObject("vendors").keys().asSequence().map { it.toInt() }.toSet()

        waitFor { engine.vendorConsents.get() == vendors }
        assertEquals(vendors, engine.vendorConsents.get())
        assertNotNull(manager.currentVendorListStateInfo())
        assertEquals(GdprConsentState.ACCEPTED, engine.getState())
    }

    @Test
    fun acceptingTheBasicConsentAcceptsTheGdprConsentWithTheVendorList() {
        ConsentServer.baseUrl = server.baseUrl
        VendorListNetworkConfig.hostOverride = server.baseUrl
        reset()
        modules.Modules.initialize(app)
        val manager = modules.Modules.consentRuntime!!.gdprConsentManager
        val engine = consent2.ConsentManager.FACTORY.getInstance(app).manager.impl
        // The state starts as UNKNOWN, so the later ACCEPTED can come only from the basic consent
        // grant.
        assertEquals(GdprConsentState.UNKNOWN, manager.state)

        engine.privacyConsent.grant()
        waitFor { engine.gdprConsent.getState() == GdprConsentState.ACCEPTED }
        assertEquals(GdprConsentState.ACCEPTED, engine.gdprConsent.getState())
        assertNotNull(manager.currentVendorListStateInfo())
    }

    @Test
    fun aVendorListOfAnotherVersionIsAppliedAgainToAnAcceptedConsent() {
        ConsentServer.baseUrl = server.baseUrl
        VendorListNetworkConfig.hostOverride = server.baseUrl
        reset()
        modules.Modules.initialize(app)
        val manager = modules.Modules.consentRuntime!!.gdprConsentManager
        val component = consent2.ConsentManager.FACTORY.getInstance(app).manager
        // Waits up to 10 seconds for the engine start; blockingAwait returns false on timeout,
        // which fails the assertion.
        assertTrue(component.impl.start().blockingAwait(10, java.util.concurrent.TimeUnit.SECONDS))
        val list = manager.vendorListManager.load().blockingGet()
        // An accepted state one version behind the loaded list; for example, a list of version 5
        // yields a stored state of version 4, which differs from the list's version.
        val older = consent.VendorListStateInfoHelper.createAccepted(list).copy(version = list.version - 1)
        manager.applyConsent(GdprConsentState.ACCEPTED, list, older, emptyMap())

        // The repair subscribes to the stored-list stream off the test's thread: a new list is announced until it is seen.
        waitFor {
            // The list is announced again on every poll until the subscription made on another
            // thread sees one and the stored version matches.
            component.vendorListRepository.vendorListSubject.onNext(Unit)
            manager.currentVendorListStateInfo()?.version == list.version
        }
        assertEquals(list.version, manager.currentVendorListStateInfo()?.version)
    }
}
