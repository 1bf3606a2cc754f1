package consent.sync

import android.app.Application
import androidx.compose.foundation.text.input.internal.ConsentResponseParser
import androidx.test.core.app.ApplicationProvider
import ccpa.CcpaConsentState
import connection.ConnectionManager
import consent.vendorlist.VendorListNetworkConfig
import di.ConsentComponent
import easy.EasyConsentState
import identification.IdentificationManager
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import partner.PartnerRegistry
import region.DetectionMode
import region.Region
import remote.ConsentServer
import server.ConsentBackendStandIn
import storage.PreferenceStore
import tracking.ActivityTracker

/** The consent sync as di.ConsentComponent builds it, against the consent host's stand-in. */
@RunWith(RobolectricTestRunner::class)
class ConsentSyncTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = ConsentBackendStandIn(region = "US")
    private val previousUrl = ConsentServer.baseUrl

    @After
    fun tearDown() {
        server.close()
        ConsentServer.baseUrl = previousUrl
        VendorListNetworkConfig.hostOverride = null
    }

    private fun posts() = server.received.filter { it.request == "POST /applies" }

    @Test
    fun syncPostsTheConsentsAndParsesTheAppliesAnswer() {
        ConsentServer.baseUrl = server.baseUrl
        VendorListNetworkConfig.hostOverride = server.baseUrl
        val c = ConsentComponent(app, ConnectionManager.get(app), PreferenceStore(app, "consent"), ActivityTracker(app), PartnerRegistry(), IdentificationManager(app))
        c.regionManager.detectionModePreference.set(DetectionMode.SERVER)
        c.regionManager.regionPreference.set(Region.US)
        c.impl.easyConsent.setState(EasyConsentState.ACCEPTED)
        c.impl.ePrivacyConsent.setState(CcpaConsentState.REJECTED)

        // Before the initial check has passed nothing is posted.
        c.impl.settings.getInitialCheckPassed().set(false)
        assertNull(c.syncManager.sync().blockingGet())
        assertTrue(posts().isEmpty())

        c.impl.settings.getInitialCheckPassed().set(true)
        val answer = c.syncManager.sync().blockingGet()!!
        assertEquals("US", answer["region"])
        assertEquals(true, answer["ccpa"])
        assertEquals(false, answer["gdpr"])

        val posted = JSONObject(posts().last().body)
        val consent = posted.getJSONObject("consent")
        assertEquals(1, consent.getJSONObject("easy_consent").getInt("value"))
        val ads = consent.getJSONObject("ads")
        assertEquals(Region.US.code, ads.getInt("region"))
        assertEquals(1, ads.getJSONObject("ccpa").getInt("value"))
        assertTrue(ads.isNull("gdpr"))
        assertEquals(0, ads.getInt("iab_tcf_enabled"))
        assertTrue(posted.getString("instance_id").isNotEmpty())
    }

    @Test
    fun appliesAnswerErrorsThrow() {
        fun response(code: Int, body: String) = Response.Builder()
            .request(Request.Builder().url("http://127.0.0.1/applies").build())
            .protocol(Protocol.HTTP_1_1).code(code).message("m").body(body.toResponseBody()).build()
        val parser = ConsentResponseParser(null, 2)

        assertEquals(mapOf("region" to "EU"), parser(response(200, """{"consent_ads":{"region":"EU"}}""")))
        val failures = listOf(response(500, "{}"), response(200, "not json"), response(200, """{"other":{}}"""))
            .map { runCatching { parser(it) }.exceptionOrNull()?.message }
        assertEquals(listOf("Response{code=500, message=m}", "Response (Invalid JSON): not json", "Response (Invalid JSON): {\"other\":{}}"), failures)
    }
}
