/*
 * Drives the launcher activity through the consent pages under Robolectric and checks the
 * analytics events that the consent tracker emits along the way. A loopback HTTP server answers
 * /applies with an EU region. setUp points ConsentServer at that server's port, clears the program
 * singletons and initializes the modules before it subscribes to the tracker. That order makes the
 * subscription attach to the freshly built tracker rather than to one left over from an earlier
 * test. tearDown puts the base URL back, stops the server and clears the singletons again.
 */
package app.consent.analytics

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.lorrafen.analytics.event.AnalyticsEvent
import com.lorrafen.consent2.R
import com.lorrafen.consent2.ui.consentrequest.ads.AdsConsentFragment
import com.lorrafen.number.puzzle.game.LauncherActivity
import com.sun.net.httpserver.HttpServer
import consentsdk.Consent
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remote.ConsentServer
import terms.TermsFragment

/** The terms and ads pages' accept actions reach the consent screens' tracker. */
@RunWith(RobolectricTestRunner::class)
class GdprEventTrackerTest {

    /**
     * Every event the tracker emits during the test, in emission order; the assertions count and
     * pick events by name.
     */
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Read at construction so that tearDown can restore the shared base URL after setUp has
     * overwritten it.
     */
    private val baseUrl = ConsentServer.baseUrl

    /** The consent server on loopback: the region is the EU, Agate is off. */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/applies") { exchange ->
            val body = """{"consent_ads":{"region":"EU","easy_gdpr_force":false}}""".toByteArray()
            // The content length passed here is the byte count of the encoded body, which is what
            // sendResponseHeaders expects.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // The server starts during construction, so its OS-chosen port (port 0 was requested) is
        // already bound when setUp builds the base URL from it.
        start()
    }

    @Before
    fun setUp() {
        // Set before Modules.initialize, so anything built during initialization sees the loopback
        // address.
        ConsentServer.baseUrl = "http://127.0.0.1:${server.address.port}"
        resetSingletons()
        modules.Modules.initialize(ApplicationProvider.getApplicationContext<Application>())
        // Subscribing after initialize attaches to the tracker of the components that were just
        // rebuilt.
        Consent.getInternal().tracker.events.subscribe { events += it }
    }

    @After
    fun tearDown() {
        ConsentServer.baseUrl = baseUrl
        // A delay of 0 closes the server at once, without waiting for open exchanges.
        server.stop(0)
        // The consents accepted here stay with the program's singletons: the next test's start builds them again.
        resetSingletons()
    }

    private fun resetSingletons() {
        modules.ProgramSingletons.forget()
    }

    @Test
    fun acceptActionsOfTermsAndAdsPagesAreTracked() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The terms fragment is polled for rather than expected right after setup, because it is
        // attached later through main-looper work.
        waitFor { page(activity) is TermsFragment }
        activity.findViewById<android.view.View>(R.id.positiveAction)!!.performClick()
        waitFor { page(activity) is AdsConsentFragment }
        // Exactly one terms acceptance is required, so a duplicate emission from the click would
        // fail here.
        assertEquals(1, events.count { it.name == "gdpr_terms_accepted" })

        activity.findViewById<android.view.View>(R.id.positiveAction)!!.performClick()
        // Runs the pending main-looper work so that events triggered there by the click are
        // recorded before the check.
        idle()
        // single fails when there is no ads action event or more than one; the region parameter
        // echoes the EU answer from the server.
        val accept = events.single { it.name == "gdpr_ads_action" }
        assertEquals("accept", accept.params["action"])
        assertEquals("EU", accept.params["region"])
    }

    private fun page(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(com.lorrafen.number.puzzle.game.R.id.eb_consent_fragment_container)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Alternates between idling the main looper and testing the condition, sleeping 20 ms between
     * rounds for up to 15 seconds, then fails with "timed out". A condition that is already true
     * returns after the first idle, without sleeping.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
