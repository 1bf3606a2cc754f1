package consent.sync

import android.app.Activity
import android.app.Application
import androidx.compose.foundation.text.input.internal.ConsentResponseParser
import androidx.test.core.app.ApplicationProvider
import ccpa.CcpaConsentState
import connection.ConnectionManager
import consent.vendorlist.VendorListNetworkConfig
import di.ConsentComponent
import easy.EasyConsentState
import gdpr.GdprConsentState
import android.preference.PreferenceManager
import identification.IdentificationManager
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import partner.PartnerRegistry
import region.DetectionMode
import region.Region
import region.RegionDetector
import consent2.ConsentSettings
import remote.ConsentServer
import server.ConsentBackendStandIn
import storage.PreferenceStore
import tracking.ActivityTracker

/** The consent sync as di.ConsentComponent builds it, against the consent host's stand-in. */
@RunWith(RobolectricTestRunner::class)
class ConsentSyncTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = ConsentBackendStandIn(region = "US")
    /**
     * This is read when the instance is built, before the test changes it, and tearDown puts it
     * back.
     */
    private val previousUrl = ConsentServer.baseUrl

    @After
    fun tearDown() {
        server.close()
        ConsentServer.baseUrl = previousUrl
        // The vendor host goes back to whatever the "vendor.list.url" system property holds at
        // that moment.
        VendorListNetworkConfig.hostOverride = System.getProperty("vendor.list.url")
    }

    private fun posts() = server.received.filter { it.request == "POST /applies" }

    @Test
    fun syncPostsTheConsentsAndParsesTheAppliesAnswer() {
        ConsentServer.baseUrl = server.baseUrl
        VendorListNetworkConfig.hostOverride = server.baseUrl
        val c = ConsentComponent(app, ConnectionManager.get(app), PreferenceStore(app, "consent"), ActivityTracker(app), PartnerRegistry(), IdentificationManager(app))
        c.impl.settings.getInitialCheckPassed().set(true)
        // The region is detected by the server and stored as US; easy consent is accepted, the
        // ePrivacy slot holds a rejected CCPA state, and GDPR is accepted.
        c.regionManager.detectionModePreference.set(DetectionMode.SERVER)
        c.regionManager.regionPreference.set(Region.US)
        c.impl.easyConsent.setState(EasyConsentState.ACCEPTED)
        c.impl.ePrivacyConsent.setState(CcpaConsentState.REJECTED)
        c.impl.gdprConsent.setState(GdprConsentState.ACCEPTED)

        // A known GDPR state is not posted until a CMP has stored the TC string.
        assertNull(c.syncManager.sync().blockingGet())
        // The sync completed empty, and nothing reached the host.
        assertTrue(posts().isEmpty())

        // commit() writes synchronously, so the next sync already finds the TC string.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("IABTCF_TCString", "CTC").commit()
        val answer = c.syncManager.sync().blockingGet()!!
        // The answer's region matches the stored one, and both applies flags come back true.
        assertEquals(c.regionManager.getRegion().name, answer["region"])
        assertEquals(true, answer["ccpa"])
        assertEquals(true, answer["gdpr"])

        val posted = JSONObject(posts().last().body)
        val consent = posted.getJSONObject("consent")
        // Accepted easy consent is posted as 1, and the rejected CCPA state as 0.
        assertEquals(1, consent.getJSONObject("easy_consent").getInt("value"))
        val ads = consent.getJSONObject("ads")
        assertEquals(0, ads.getJSONObject("ccpa").getInt("value"))
        val gdpr = ads.getJSONObject("gdpr")
        assertEquals("CTC", gdpr.getString("tc_string"))
        // Ids are posted comma-separated: all eleven purposes for accepted GDPR, and purposes 2
        // and 7 to 11 for legitimate interest.
        assertEquals("1,2,3,4,5,6,7,8,9,10,11", gdpr.getString("purposes"))
        assertEquals("1,2", gdpr.getString("vendors"))
        assertEquals("2,7,8,9,10,11", gdpr.getString("leg_int_purposes"))
        assertTrue(posted.getString("instance_id").isNotEmpty())

        // A sync the host never answered stays required, for the next session start.
        server.close()
        // test().await() blocks until the sync ends; with the host closed, it ends in exactly one
        // error.
        assertTrue(c.syncManager.sync().test().await().errorCount() == 1)
        // The failure leaves the required flag set.
        assertTrue(c.syncManager.settings.syncRequired().get())
    }

    @Test
    fun sessionStartRetriesARequiredSync() {
        // Stored before the component is built: a user outside the EU and the US whose last sync the
        // host never answered. The host is down while the component starts, so the stored region stays.
        val stored = PreferenceStore(app, "consent")
        // Each setting is written through its own wrapper over the same store. The RegionDetector
        // is built only to reach its region preference.
        ConsentSettings(stored).getInitialCheckPassed().set(true)
        RegionDetector(stored, ConsentServer(ConnectionManager.get(app))).regionPreference.set(Region.OTHER)
        SyncSettings(stored).syncRequired().set(true)
        ConsentServer.baseUrl = server.baseUrl
        VendorListNetworkConfig.hostOverride = server.baseUrl
        server.close()
        val c = ConsentComponent(app, ConnectionManager.get(app), PreferenceStore(app, "consent"), ActivityTracker(app), PartnerRegistry(), IdentificationManager(app))
        c.regionManager.requestsEnabled = false // a session start's applies request would post on its own

        ConsentBackendStandIn().use { host ->
            ConsentServer.baseUrl = host.baseUrl
            // This gives the component's start time to run against the closed host before the
            // session begins.
            Thread.sleep(700)
            c.sessionTracker.onActivityStarted(Robolectric.buildActivity(Activity::class.java).get())
            val deadline = System.currentTimeMillis() + 5_000
            // Polls every 20 ms, for up to five seconds, until the flag clears.
            while (c.syncManager.settings.syncRequired().get() && System.currentTimeMillis() < deadline) Thread.sleep(20)
            assertFalse(c.syncManager.settings.syncRequired().get())
            assertTrue(host.received.any { it.request == "POST /applies" })
        }
    }

    @Test
    fun appliesAnswerErrorsThrow() {
        fun response(code: Int, body: String) = Response.Builder()
            .request(Request.Builder().url("http://127.0.0.1/applies").build())
            .protocol(Protocol.HTTP_1_1).code(code).message("m").body(body.toResponseBody()).build()
        val parser = ConsentResponseParser(null, 2)

        // For a 2xx answer, the object under consent_ads becomes the returned map.
        assertEquals(mapOf("region" to "EU"), parser(response(200, """{"consent_ads":{"region":"EU"}}""")))
        val failures = listOf(response(500, "{}"), response(200, "not json"), response(200, """{"other":{}}"""))
            .map { runCatching { parser(it) }.exceptionOrNull()?.message }
        // A non-2xx code throws with OkHttp's Response string. Text that is not JSON, or JSON
        // without consent_ads, throws with the body after "Response (Invalid JSON): ".
        assertEquals(listOf("Response{code=500, message=m}", "Response (Invalid JSON): not json", "Response (Invalid JSON): {\"other\":{}}"), failures)
    }
}
