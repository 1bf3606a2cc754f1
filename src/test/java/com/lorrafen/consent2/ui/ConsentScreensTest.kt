/*
 * Drives the consent screens end to end, from the launcher or from a ConsentActivity opened in a
 * given mode. Before each test, setUp points ConsentServer at a server on loopback, builds the
 * program's singletons again and collects every tracked event name into events. Tests act on views
 * or view models, then use waitFor, which alternates real sleeps with main-looper idling, until
 * the fragment in the consent container is the expected page. Afterwards they read the stored
 * choices from Consent.getInternal().manager. coldStart clears Consent's static context and runs
 * setUp again to simulate a new launch.
 */
package com.lorrafen.consent2.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.lorrafen.consent2.R
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import com.lorrafen.consent2.ui.browser.BrowserFragment
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.consent2.ui.consentrequest.ads.AdsConsentFragment
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsFragment
import com.lorrafen.consent2.ui.privacysettings.PrivacySettingsFragment
import com.lorrafen.number.puzzle.game.LauncherActivity
import com.unity3d.player.UnityPlayerActivity
import consent2.ConsentStep
import consentflow.ConsentMode
import consentsdk.Consent
import gdpr.GdprConsentState
import block.BlockFragment
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import consent.adprefs.purposes.PurposeGroupData
import consent.adprefs.purposes.PurposeItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import remote.ConsentServer
import server.ConsentBackendStandIn
import terms.TermsFragment

/** Each consent screen as the program opens it: from the launcher, or from a consent activity's mode. */
@RunWith(RobolectricTestRunner::class)
class ConsentScreensTest {

    /**
     * Filled in arrival order, so last() is the most recent event.
     */
    private val events = mutableListOf<String>()
    /**
     * Read at construction, before setUp changes it, so tearDown can restore it.
     */
    private val baseUrl = ConsentServer.baseUrl

    /** The consent server on loopback: the region is the EU, Agate is off. */
    private val server = ConsentBackendStandIn(region = "EU")

    @Before
    fun setUp() {
        // Set first, so the singletons built again below see the local server.
        ConsentServer.baseUrl = server.baseUrl
        // The program's singletons outlive each test's Application: build them again for this one.
        val app = ApplicationProvider.getApplicationContext<Application>()
        modules.ProgramSingletons.forget()
        modules.Modules.initialize(app)
        // Each setUp subscribes to the tracker it just built. After coldStart, the events list
        // keeps filling from the new one.
        Consent.getInternal().tracker.events.subscribe { events += it.name }
    }

    @After
    fun tearDown() {
        ConsentServer.baseUrl = baseUrl
        server.close()
    }

    @Test
    fun launcherShowsTermsThenAdsThenStartsTheGame() {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val activity = controller.get()

        waitFor { page(activity) is TermsFragment }
        // The consent panel is visible over the launcher while terms are shown.
        assertEquals(View.VISIBLE, activity.binding.ebConsentRootLayout.visibility)
        click(activity, R.id.positiveAction)

        waitFor { page(activity) is AdsConsentFragment }
        assertTrue(events.containsAll(listOf("gdpr_terms_impression", "gdpr_ads_impression")))
        click(activity, R.id.positiveAction)

        waitFor { activity.isFinishing }
        // Accepting both pages finishes the launcher and starts UnityPlayerActivity.
        assertEquals(UnityPlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun termsLinkOpensOptionsAndBackReturns() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        waitFor { page(activity) is TermsFragment }

        (page(activity) as TermsFragment).viewModel.actionClicked("action://open_option_screen")
        waitFor { page(activity) is ConsentEasyOptionsFragment }
        assertEquals("gdpr_terms_options_impression", events.last())
        assertEquals(activity.getString(R.string.eb_consent_terms_options_title), text(activity, R.id.title))

        // Back leaves the options page for terms without finishing the launcher.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { page(activity) is TermsFragment }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun easyTosModeOpensTheBrowserWithRetryAndBackCloses() {
        val controller = start(ConsentMode.EASY_TOS)
        val activity = controller.get()
        waitFor { page(activity) is BrowserFragment }
        val webView = activity.findViewById<android.webkit.WebView>(R.id.webview)
        // EASY_TOS loads the terms URL and shows the progress bar while it loads.
        assertEquals("https://publisher.example/terms.no-nav", shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, view(activity, R.id.progressBar).visibility)

        val client = shadowOf(webView).webViewClient
        client.onReceivedError(webView, request(), error())
        // Runs the UI updates the error callback posted.
        idle()
        assertEquals(View.VISIBLE, view(activity, R.id.errorContent).visibility)
        assertEquals(activity.getString(R.string.eb_consent_browser_no_connection), text(activity, R.id.errorMessage))

        click(activity, R.id.retryAction)
        assertEquals(View.VISIBLE, view(activity, R.id.retryProgressBar).visibility)
        // Retrying shows its own progress and disables the button until a page finishes.
        assertFalse(view(activity, R.id.retryAction).isEnabled)
        client.onPageFinished(webView, "https://publisher.example/terms.no-nav")
        idle()
        assertEquals(View.GONE, view(activity, R.id.errorContent).visibility)

        // With no web history to walk back, back closes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.isFinishing }
    }

    @Test
    fun defaultModeOpensPrivacySettingsAndTheErrorDialogCloses() {
        val activity = start(ConsentMode.DEFAULT).get()
        waitFor { page(activity) is PrivacySettingsFragment }
        val webView = activity.findViewById<android.webkit.WebView>(R.id.webview)
        assertEquals("https://publisher.example/privacy.no-nav#targeted_ad", shadowOf(webView).lastLoadedUrl)

        // A load error in DEFAULT mode opens an AlertDialog whose positive button closes the
        // activity.
        shadowOf(webView).webViewClient.onReceivedError(webView, request(), error())
        idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }
    }

    @Test
    fun blockedStepShowsTheBlockPageThatBackDoesNotLeave() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        waitFor { page(activity) is TermsFragment }

        // Pushes the blocked step straight into the engine's step stream.
        Consent.getInternal().manager.stepFlow.onNext(ConsentStep.BLOCKED_BY_AGATE)
        waitFor { page(activity) is BlockFragment }
        // Back is swallowed: the block page stays and the launcher does not finish.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(page(activity) is BlockFragment)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun adsModeOpensAdPreferencesWhereDetailsOpenAndSaveAsksToConfirm() {
        val activity = start(ConsentMode.ADS).get()
        // More than two children means the header and at least two purpose rows are bound.
        waitFor { page(activity) is consent.adprefs.purposes.PurposesFragment && (activity.findViewById<View?>(R.id.list) as? android.view.ViewGroup)?.childCount ?: 0 > 2 }
        assertEquals("gdpr_ads_preferences_impression", events.last())
        // Child 0 is the header. Child 1 is the first purpose row, whose first child is the name
        // text and takes the click.
        val first = list(activity).getChildAt(1) as android.view.ViewGroup
        val name = (first.getChildAt(0) as TextView).text.toString()
        first.getChildAt(0).performClick()
        waitFor { page(activity) is purposedetails.PurposeDetailsFragment }
        // The details page mentions the purpose it was opened for.
        assertTrue(text(activity, R.id.message).contains(name))
        activity.onBackPressedDispatcher.onBackPressed()
        // The list is bound again after returning, so the test waits for its rows once more.
        waitFor { page(activity) is consent.adprefs.purposes.PurposesFragment && (activity.findViewById<View?>(R.id.list) as? android.view.ViewGroup)?.childCount ?: 0 > 2 }

        // A purpose group (the vendor list names none) of purposes 3 and 4, after the header.
        val viewModel = (page(activity) as consent.adprefs.purposes.PurposesFragment).viewModel
        val rows = viewModel.items.filterIsInstance<PurposeItemData>()
        // The new order is header, group, then every purpose, so switch 0 selects all, switch 1 is
        // the group and switch 2 is purpose 1.
        viewModel.items = listOf(viewModel.items[0], PurposeGroupData(PurposeData(3, "3, 4"), false, rows.drop(2))) + rows
        viewModel.refreshList()
        adPrefsSwitch(activity, 0).performClick() // select all: every purpose and the group on
        adPrefsSwitch(activity, 1).performClick() // the group off
        // Select all turns on 1 to 4, the group turns off 3 and 4, and this click removes 1, which
        // leaves {2}, checked below.
        adPrefsSwitch(activity, 2).performClick() // purpose 1 off
        click(activity, R.id.saveAndExit)
        // Saving asks for confirmation first, and the positive button both saves and closes.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }
        val consent = Consent.getInternal().manager.gdprConsent
        assertEquals(GdprConsentState.PARTIAL, consent.getState())
        assertEquals(setOf(2), consent.purposeConsents.get())
    }

    /** Saved with nothing chosen: the consent ends rejected, without the vendors an earlier accept stored, and the next launch starts the game. */
    @Test
    fun savedAdPreferencesEndTheConsentForTheNextLaunch() {
        val engine = Consent.getInternal().manager
        // Vendors an earlier accept would have stored.
        engine.gdprConsent.vendorConsents.set(setOf(1, 2))
        val activity = adPreferencesFromTheLauncher()
        click(activity, R.id.saveAndExit)
        // The wait also covers the vendor set being emptied, which may happen after the activity
        // finishes.
        waitFor { activity.isFinishing && engine.gdprConsent.vendorConsents.get().isEmpty() }
        assertEquals(GdprConsentState.REJECTED, engine.gdprConsent.getState())

        coldStart()
        val next = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // On the next launch the launcher finishes without placing any page and starts the game.
        waitFor { next.isFinishing }
        assertEquals(null, page(next))
        assertEquals(UnityPlayerActivity::class.java.name, shadowOf(next).nextStartedActivity.component?.className)
    }

    @Test
    fun adsPageOptionsOpenAdPreferencesWhoseAcceptAllAcceptsAndCloses() {
        val activity = adPreferencesFromTheLauncher()
        // Accept all closes and leaves the consent ACCEPTED.
        click(activity, R.id.acceptAllAndExit)
        waitFor { activity.isFinishing }
        assertEquals(GdprConsentState.ACCEPTED, Consent.getInternal().manager.gdprConsent.getState())
    }

    @Test
    fun partnersOpenFromTheNavigatorWithMasterToggleLegIntSwitchAndPolicyLinks() {
        val engine = Consent.getInternal().manager
        // All four purposes are chosen first, which the master toggle below relies on.
        engine.gdprConsent.purposeConsents.set(setOf(1, 2, 3, 4))
        val activity = start(ConsentMode.ADS).get()
        waitFor { page(activity) is consent.adprefs.purposes.PurposesFragment }
        Consent.getInternal().navigator.openPartners()
        // A bound row 2 shows the partners list is filled.
        waitFor { page(activity) is PartnersFragment && row(activity, 2) != null }
        // The last row: Firebase, the analytics partner on legitimate interest (the ad networks stand before it).
        val firebase = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.lorrafen.number.puzzle.game.R.id.partnersList)!!.adapter!!.itemCount - 1
        assertEquals("gdpr_ads_partners_impression", events.last())

        // All purposes were chosen: the master toggle selects every vendor and partner; off clears them and the purposes.
        row(activity, 0)!!.switch.performClick()
        // The switch's effects are applied through the main looper, so it is idled before the
        // stores are read.
        idle()
        assertEquals(setOf(1, 2), engine.gdprConsent.vendorConsents.get())
        assertEquals(true, engine.privacyConsent.getConsentData().consent[AnalyticsData.ADJUST])
        assertTrue(row(activity, firebase)!!.legIntSwitch.isChecked)
        row(activity, 0)!!.switch.performClick()
        idle()
        assertEquals(emptySet<Int>(), engine.gdprConsent.vendorConsents.get())
        assertEquals(emptySet<Int>(), engine.gdprConsent.purposeConsents.get())
        assertEquals(false, engine.privacyConsent.getConsentData().consent[AnalyticsData.ADJUST])

        // The legitimate-interest switch objects for Firebase, which turning off left standing.
        row(activity, firebase)!!.legIntSwitch.performClick()
        idle()
        assertEquals(false, engine.privacyConsent.getConsentData().legitimateInterest[AnalyticsData.FIREBASE])
        assertFalse(row(activity, firebase)!!.legIntSwitch.isChecked)

        // A partner's policy link opens the browser with that URL as KEY_URL. No new impression is
        // tracked, so the last event is still the partners one.
        row(activity, 2)!!.link.performClick()
        waitFor { page(activity) is BrowserFragment }
        assertEquals("https://vendor-one.example/privacy", page(activity)!!.requireArguments().getString("KEY_URL"))
        assertEquals("gdpr_ads_partners_impression", events.last())
    }

    /** Every mode, started by the launcher the engine uses, shows its first page: the page is in place and the content visible. */
    @Test
    fun launcherModesShowTheirFirstPage() {
        // Used only as the activity that starts ConsentActivity, so its shadow holds each launched
        // intent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val firstPages = mapOf(
            ConsentMode.ALL to TermsFragment::class.java,
            ConsentMode.EASY to TermsFragment::class.java,
            ConsentMode.DEFAULT to PrivacySettingsFragment::class.java,
            ConsentMode.NEW_EASY to PrivacySettingsFragment::class.java,
            ConsentMode.EASY_TOS to BrowserFragment::class.java,
            ConsentMode.EASY_PP to BrowserFragment::class.java,
            ConsentMode.ADS to consent.adprefs.purposes.PurposesFragment::class.java,
        )
        for ((mode, firstPage) in firstPages) {
            ConsentActivity.ConsentLauncher.start(host, mode)
            // Takes the intent the launcher just started, so each mode reads its own intent.
            val intent = shadowOf(host).nextStartedActivity
            val controller = Robolectric.buildActivity(ConsentActivity::class.java, intent).setup()
            val activity = controller.get()
            waitFor { firstPage.isInstance(page(activity)) && shown(activity) }
            // Only NEW_EASY and EASY_PP have their loaded URL checked.
            val url = mapOf(ConsentMode.NEW_EASY to LinkAction.UrlAction.open_ads_privacy_url, ConsentMode.EASY_PP to LinkAction.UrlAction.open_privacy_url)[mode]
            if (url != null) assertEquals(url.url, shadowOf(activity.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
            // Each activity is torn down before the next mode starts.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun agateBlockAtColdStartShowsTheBlockPage() {
        // Set before coldStart, so the singletons built again get the blocked answer.
        server.agateEnabled = true
        server.agateStatus = "BLOCKED"
        coldStart()
        // An app update waits at the start: when it returns, the block page stays.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val update = android.app.PendingIntent.getActivity(app, 0, Intent(), android.app.PendingIntent.FLAG_IMMUTABLE).intentSender
        // Queues an update request before the launcher starts. The immutable PendingIntent around
        // an empty Intent only supplies a sender.
        request.IntentSenderRequestHandler.getInstance().post(androidx.activity.result.IntentSenderRequest.Builder(update).build())
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        waitFor { page(activity) is BlockFragment && shown(activity) }
        assertFalse(activity.isFinishing)

        // Runs the launcher's state handling again, as if the update had returned.
        activity.viewModel.handleCurrentState() // the update's result
        idle()
        assertTrue(page(activity) is BlockFragment)
    }

    @Test
    fun browserBackWalksTheWebViewHistoryBeforeClosing() {
        val activity = start(ConsentMode.EASY_TOS).get()
        waitFor { page(activity) is BrowserFragment }
        val webView = shadowOf(activity.findViewById<android.webkit.WebView>(R.id.webview))
        // With history available, back walks the web view back once and keeps the page.
        webView.setCanGoBack(true)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { webView.goBackInvocations == 1 }
        assertTrue(page(activity) is BrowserFragment)
        assertFalse(activity.isFinishing)
    }

    /**
     * Scrolls to the row and idles so its holder is bound. Returns null when the list is absent or
     * the row is not bound.
     */
    private fun row(activity: Activity, position: Int): consent.partners.PartnersAdapter.Holder? {
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView?>(com.lorrafen.number.puzzle.game.R.id.partnersList)
        list?.scrollToPosition(position)
        idle()
        return list?.findViewHolderForAdapterPosition(position) as consent.partners.PartnersAdapter.Holder?
    }

    /** The program starts again: its singletons are built again over what is stored and the server's answers. */
    private fun coldStart() {
        // Reflection clears Consent's static context field before setUp builds everything again.
        Consent::class.java.getDeclaredField("context").apply { isAccessible = true }.set(null, null)
        setUp()
    }

    /** The consent panel and its content are on screen. */
    private fun shown(activity: ConsentActivity) =
        activity.binding.ebConsentRootLayout.visibility == View.VISIBLE &&
            activity.binding.ebConsentContentLayout.root.visibility == View.VISIBLE

    /** The switch of the ad preferences' row at [position], once the list shows its rows as they are. */
    private fun adPrefsSwitch(activity: Activity, position: Int): android.widget.CompoundButton {
        // Waits until no adapter update is pending, so positions match the items just set on the
        // view model.
        waitFor { !list(activity).hasPendingAdapterUpdates() && list(activity).findViewHolderForAdapterPosition(position) != null }
        return (list(activity).findViewHolderForAdapterPosition(position) as consent.adprefs.purposes.PurposesAdapter.Holder).switch
    }

    private fun list(activity: Activity) = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)!!

    private fun start(mode: ConsentMode): ActivityController<ConsentActivity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The activity reads its mode from the "mode" extra.
        val intent = Intent(app, ConsentActivity::class.java).putExtra("mode", mode)
        return Robolectric.buildActivity(ConsentActivity::class.java, intent).setup()
    }

    /** The launcher's terms page accepted, then the ads page's options: the ad preferences with their purposes listed. */
    private fun adPreferencesFromTheLauncher(): LauncherActivity {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        waitFor { page(activity) is TermsFragment }
        click(activity, R.id.positiveAction)
        waitFor { page(activity) is AdsConsentFragment }
        // The ads page's message action opens the ad preferences.
        click(activity, R.id.messageAction)
        waitFor { page(activity) is consent.adprefs.purposes.PurposesFragment && (activity.findViewById<View?>(R.id.list) as? android.view.ViewGroup)?.childCount ?: 0 > 2 }
        return activity
    }

    /**
     * Null when the container holds no fragment, as on a launch that goes straight to the game.
     */
    private fun page(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(com.lorrafen.number.puzzle.game.R.id.eb_consent_fragment_container)

    /**
     * Idles after the click, so the work it posts to the main looper runs before the caller
     * checks.
     */
    private fun click(activity: Activity, id: Int) {
        view(activity, id).performClick()
        idle()
    }

    private fun text(activity: Activity, id: Int) = (view(activity, id) as TextView).text.toString()

    private fun view(activity: Activity, id: Int): View = activity.findViewById(id)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The engine and the start delay work on other threads: lets them run and the main looper catch up. */
    private fun waitFor(condition: () -> Boolean) {
        // Waits up to 15 s of real time, then fails with "timed out".
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // The condition is checked only after the looper has run what is due.
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            // The main looper's clock follows: its delays and animations run out.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
    }

    /**
     * A main-frame GET to the publisher, no redirect and no gesture, passed with error() to the
     * web view client.
     */
    private fun request() = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse("https://publisher.example/")
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun error() = object : android.webkit.WebResourceError() {
        // A host lookup failure, which the browser page shows as its no-connection message.
        override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "host lookup"
    }
}
