/*
 * Checks two parts of the RenlaRix VAST player with real inputs: choosing a media file by probing
 * URLs on a local HTTP server, and reading AdVerifications from VAST XML. The JDK HttpServer
 * answers 200 for any path starting with /ok and 404 for every other path, so each test picks its
 * outcomes through the paths it probes. The server starts with each test instance and stops after
 * each test. probe() turns the player's asynchronous callback into a return value.
 */
package sdk

import android.os.Looper
import com.renlarix.vast.player.CallbackWithVastError
import com.renlarix.vast.player.VastError
import com.renlarix.vast.player.VastPlayer
import com.renlarix.vast.player.model.VastEvent
import com.renlarix.vast.player.model.vo.VastMediaFile
import com.renlarix.vast.player.model.vo.verification.VastJavaScriptResource
import com.renlarix.vast.player.model.vo.verification.VastVerificationResourceType
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress

/** The RenlaRix VAST player picks its media file (MediaUtils order, NetworkUtils probe over Volley) and reads the ad's verifications. */
@RunWith(RobolectricTestRunner::class)
class RenlaRixVastMediaTest {
    /**
     * Port 0 lets the system pick a free loopback port, and a backlog of 0 takes the default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            exchange.sendResponseHeaders(if (exchange.requestURI.path.startsWith("/ok")) 200 else 404, -1)
            exchange.close()
        }
        start()
    }
    /**
     * The base URL is built from the port the server actually bound.
     */
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    private fun probe(vararg paths: String): Pair<VastMediaFile?, VastError?> {
        var result: Pair<VastMediaFile?, VastError?>? = null
        // Every file gets the same numeric arguments, so reachability is the only difference
        // between them.
        val files = paths.map { VastMediaFile("$base$it", 800, 640, 360) }
        VastPlayer.prepareMedia(RuntimeEnvironment.getApplication(), files, CallbackWithVastError { file, error -> result = file to error })
        // The loop polls for up to 10 s, idling the main looper every 10 ms. If no answer arrives
        // in time, result!! throws.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun firstAnsweringMediaFileIsPickedElseNotFound() {
        // The missing file is listed first, yet the answering one is picked with no error.
        val (file, error) = probe("/missing.mp4", "/ok.mp4")
        assertEquals("$base/ok.mp4" to null, file?.url to error)
        // When no file answers, the result is a null file with MEDIAFILE_NOT_FOUND.
        assertEquals(null to VastError.MEDIAFILE_NOT_FOUND, probe("/missing.mp4"))
    }

    @Test
    fun verificationElementIsRead() {
        val xml = """<VAST><Ad><InLine><AdVerifications><Verification vendor="iabtechlab.com-omid">
            <JavaScriptResource apiFramework="omid"><![CDATA[ https://verify.example/omid.js ]]></JavaScriptResource>
            <TrackingEvents><Tracking event="verificationNotExecuted">https://verify.example/ne</Tracking></TrackingEvents>
            <VerificationParameters>p=1</VerificationParameters></Verification></AdVerifications></InLine></Ad></VAST>"""
        // single requires the XML to yield exactly one verification.
        val verification = VastPlayer.readVerifications(xml).single()
        assertEquals("iabtechlab.com-omid", verification.vendor)
        assertEquals(VastVerificationResourceType.JAVASCRIPT, verification.resourceType)
        // The CDATA URL has surrounding spaces, and the resource URL comes out trimmed.
        assertEquals("https://verify.example/omid.js", (verification.resource as VastJavaScriptResource).url)
        assertEquals("p=1", verification.verificationParameters)
        // Events are looked up by type and event name. Here that lookup yields the one tracking
        // URL.
        val events = verification.getEvents(VastEvent.EventType.Tracking, "verificationNotExecuted")
        assertEquals(listOf("https://verify.example/ne"), events.map { (it as VastEvent).url })
        // Asking for a type the XML does not contain gives an empty result, not an error.
        assertNull(verification.getEvents(VastEvent.EventType.Impression).firstOrNull())
    }
}
