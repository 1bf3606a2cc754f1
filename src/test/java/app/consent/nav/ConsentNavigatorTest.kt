/*
 * Tests ConsentNavigatorImpl with a Router that records each route as a string and a Tracker whose
 * event names are collected, so each test can compare plain lists. A Screen route is recorded by
 * its fragment class's simple name; any other route is recorded by its own class name, such as
 * "Back". The navigator's close relay increments a counter, which shows when the whole consent
 * group was closed. JUnit builds a new instance for each test, so every test starts with empty
 * lists and a new navigator.
 */
package app.consent.nav

import analytics.ConsentAnalytics
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import consent.request.ConsentPage
import navigation.PrivacySettingsOpenMode
import navigation.Route
import navigation.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import region.RegionDetector
import remote.ConsentServer
import storage.PreferenceStore
import tracking.Tracker

/** The navigator's back stack, its close of the consent group and its impression events. */
@RunWith(RobolectricTestRunner::class)
class ConsentNavigatorTest {

    private val routes = mutableListOf<String>()
    private val events = mutableListOf<String>()
    private var closes = 0
    /**
     * Assigned in the init block, which is why it can be a plain val.
     */
    private val navigator: ConsentNavigatorImpl

    init {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Inside apply, a bare events would be the tracker's own stream, so the qualifier is
        // needed to reach the test's list.
        val tracker = Tracker().apply { events.subscribe { this@ConsentNavigatorTest.events += it.name } }
        val store = PreferenceStore(app, "navigator-test")
        val regionDetector = RegionDetector(store, ConsentServer(connection.ConnectionManager.get(app)))
        navigator = ConsentNavigatorImpl(object : Router {
            override fun navigate(route: Route) {
                // For example, a Screen route for the terms page records "TermsFragment", while a
                // back route records "Back".
                routes += when (route) {
                    is Route.Screen -> route.fragmentClass.simpleName!!
                    else -> route.javaClass.simpleName
                }
            }
        }, ConsentDependencies(tracker, ConsentAnalytics(regionDetector)))
        // Counts close emissions; tests that leave pages on the stack expect this to stay 0.
        navigator.getCloseRelay().subscribe { closes++ }
    }

    @Test
    fun backPopsToTheScreenBelowAndTheLastScreenCloses() {
        navigator.navigateTo(ConsentPage.Terms)
        navigator.navigateTo(ConsentPage.TermsOptions)
        // TermsOptions is pushed twice, yet the routes show one ConsentEasyOptionsFragment and a
        // single impression, so a repeat of the top page is not navigated again.
        navigator.navigateTo(ConsentPage.TermsOptions)

        assertTrue(navigator.goBack())
        assertEquals(listOf("TermsFragment", "ConsentEasyOptionsFragment", "Back"), routes)
        // Back shows the screen below again, and its impression is sent again.
        assertEquals(
            listOf("gdpr_terms_impression", "gdpr_terms_options_impression", "gdpr_terms_impression"),
            events,
        )
        // With only Terms left, back returns false and emits one close instead of a route.
        assertFalse(navigator.goBack())
        assertEquals(1, closes)
    }

    @Test
    fun closeConsentPopsOnlyTheConsentPagesAboveAnotherGroup() {
        navigator.openPrivacySettings(PrivacySettingsOpenMode.DEFAULT)
        navigator.navigateTo(ConsentPage.Ads)
        navigator.navigateTo(ConsentPage.TermsOptions)

        // closeConsent pops Ads and TermsOptions with two Back routes and stops at the privacy
        // settings page without closing.
        navigator.closeConsent()
        assertEquals(listOf("PrivacySettingsFragment", "AdsConsentFragment", "ConsentEasyOptionsFragment", "Back", "Back"), routes)
        assertEquals(0, closes)

        navigator.clear()
        navigator.navigateTo(ConsentPage.Ads)
        // With a browser page above the consent page, closeConsent neither navigates nor closes,
        // so the browser page stays last.
        navigator.openBrowser("Terms", "https://publisher.example/terms.no-nav")
        navigator.closeConsent()
        assertEquals("BrowserFragment", routes.last())
        assertEquals(0, closes)

        navigator.clear()
        navigator.navigateTo(ConsentPage.Terms)
        // Terms alone on the stack: closing consent empties the stack and emits one close, after
        // which back has nothing to pop.
        navigator.closeConsent()
        assertEquals(1, closes)
        assertFalse(navigator.goBack())
    }

    @Test
    fun blockAccessEmptiesTheStack() {
        navigator.navigateTo(ConsentPage.Terms)
        // The block page leaves nothing to go back to, and a single close is emitted.
        navigator.blockAccess()

        assertEquals("BlockFragment", routes.last())
        assertFalse(navigator.goBack())
        assertEquals(1, closes)
    }
}
