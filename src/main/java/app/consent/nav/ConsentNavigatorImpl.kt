/*
 * Drives the consent flow's screens through a Router while keeping its own stack of opened
 * fragment classes. Screen-opening methods push the fragment class and then call showScreen, which
 * navigates and reports an impression for whatever class is on top of that stack. goBack and
 * closeConsent pop that stack, and when the flow should end the navigator emits on closeRelay
 * instead of navigating. openIntent and openConsent navigate without touching the stack.
 */
package app.consent.nav

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import block.BlockFragment
import block.BlockReason
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment
import com.lorrafen.consent2.ui.browser.BrowserFragment
import consent.adprefs.purposes.PurposesFragment
import com.lorrafen.analytics.event.AnalyticsEvent
import com.lorrafen.consent2.ui.consentrequest.ads.AdsConsentFragment
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsFragment as TermsOptionsFragment
import com.lorrafen.consent2.ui.privacysettings.PrivacySettingsFragment
import io.reactivex.subjects.PublishSubject
import consent.request.ConsentPage
import logging.ConsentLog
import java.util.ArrayDeque
import java.util.logging.Level
import kotlin.reflect.KClass
import navigation.AdPreferencesOpenMode
import navigation.PrivacySettingsOpenMode
import navigation.Route
import navigation.Router
import purposedetails.PurposeDetailsFragment
import terms.TermsFragment

internal class ConsentNavigatorImpl(
    private val router: Router,
    private val dependencies: ConsentDependencies,
) : ConsentNavigator {
    /**
     * Stack of opened fragment classes with the top at the head; push, peek and pop all act on the
     * head, so peek gives the screen opened last.
     */
    private val backStack = ArrayDeque<Pair<KClass<out Fragment>, Any?>>()
    /**
     * A PublishSubject delivers only to subscribers present at emission, so getCloseRelay callers
     * must subscribe before goBack or closeConsent fire it.
     */
    private val closeRelay = PublishSubject.create<Unit>()

    override fun openBrowser(
        title: String,
        url: String,
    ) {
        val route =
            Route.Screen(
                BrowserFragment::class,
                bundleOf(
                    "KEY_URL" to url,
                    "KEY_TITLE" to title,
                ),
            )
        pushScreen(route)
        showScreen(route)
    }

    override fun openAdsPreferences(mode: AdPreferencesOpenMode) {
        val route =
            Route.Screen(
                PurposesFragment::class,
                bundleOf(
                    "KEY_OPEN_MODE" to mode.value,
                ),
            )
        pushScreen(route)
        showScreen(route)
    }

    /**
     * With two or more entries the top is popped before Route.Back, so showScreen reports the
     * screen now exposed; e.g. after navigateTo(Terms) and openPartners, goBack pops Partners and
     * tracks gdpr_terms_impression. With one or zero entries nothing is popped, close is emitted
     * and false is returned.
     */
    override fun goBack(): Boolean =
        if (backStack.size > 1) {
            backStack.pop()
            showScreen(Route.Back)
            true
        } else {
            closeRelay.onNext(Unit)
            false
        }

    override fun clear() {
        backStack.clear()
    }

    override fun navigateTo(page: ConsentPage) {
        val fragmentClass =
            when (page) {
                is ConsentPage.Ads -> AdsConsentFragment::class

                ConsentPage.TermsOptions -> TermsOptionsFragment::class

                ConsentPage.Terms -> TermsFragment::class

                else -> throw NoWhenBranchMatchedException()
            }

        // Only the top entry is compared, so reopening the current screen is ignored, but a class
        // deeper in the stack is pushed again.
        if (backStack.peek()?.first == fragmentClass) {
            val logger = ConsentLog.logger
            if (logger.isEnabled) {
                logger.delegate.log(
                    Level.WARNING,
                    "[ConsentNavigator] screen $fragmentClass already opened, skipp.",
                )
            }
            return
        }

        val route = Route.Screen(fragmentClass, null)
        pushScreen(route)
        showScreen(route)
    }

    override fun openPrivacySettings(mode: PrivacySettingsOpenMode) {
        val route =
            Route.Screen(
                PrivacySettingsFragment::class,
                bundleOf(
                    "KEY_OPEN_MODE" to mode.value,
                ),
            )
        pushScreen(route)
        showScreen(route)
    }

    /**
     * Not pushed, so the impression fired by showScreen is for the screen already on top, if any.
     */
    override fun openIntent(intent: Intent) {
        val route = Route.StartActivity(intent)
        showScreen(route)
    }

    override fun getCloseRelay(): PublishSubject<Unit> = closeRelay

    /**
     * Like openIntent, this leaves the stack unchanged.
     */
    override fun openConsent() {
        val route = Route.Consent
        showScreen(route)
    }

    override fun blockAccess() {
        val route =
            Route.Screen(
                BlockFragment::class,
                bundleOf(
                    "KEY_BLOCK_REASON" to BlockReason.AGATE.name,
                ),
            )
        // Clearing first leaves no top entry, so no impression is tracked here, and a later goBack
        // finds an empty stack and emits close.
        clear()
        showScreen(route)
    }

    override fun openPurposeDetails(purposeData: PurposeData) {
        val route =
            Route.Screen(
                PurposeDetailsFragment::class,
                bundleOf(
                    "KEY_PURPOSE_DATA" to purposeData,
                ),
            )
        pushScreen(route)
        showScreen(route)
    }

    // If any screen outside the consent group is on the stack, only the consent screens
    // above it are popped; otherwise the whole flow is closed.
    override fun closeConsent() {
        val consentGroup = AdPrefsHeaderData.CONSENT

        // all is true on an empty stack, so an empty stack takes the clear-and-close path; classes
        // with no group map to null and count as outside the group.
        if (!backStack.all { consentGroupOf(it.first) == consentGroup }) {
            while (backStack.isNotEmpty()) {
                val peekRoute = backStack.peek()
                val currentGroup =
                    peekRoute
                        ?.first
                        ?.let { fragment -> consentGroupOf(fragment) }

                // Stops at the first non-consent top; e.g. top-first [Partners, Purposes,
                // PrivacySettings] pops Partners and Purposes through goBack, each re-tracking the
                // exposed screen, and stops with PrivacySettings showing. A false goBack also ends
                // the loop.
                if (currentGroup != consentGroup || !goBack()) {
                    break
                }
            }
            return
        }

        // All-consent case: the stack is dropped without any Router call, leaving the actual
        // closing to closeRelay subscribers.
        clear()

        closeRelay.onNext(Unit)
    }

    override fun openPartners() {
        val route = Route.Screen(PartnersFragment::class, null)
        pushScreen(route)
        showScreen(route)
    }

    /**
     * Records only the class; the pair's second element is always null and the route's arguments
     * are not kept.
     */
    private fun pushScreen(route: Route.Screen) {
        val fragmentClass = route.fragmentClass
        backStack.push(fragmentClass to null)
    }

    /**
     * The event is chosen from the top stack entry, not from the route argument, so callers must
     * push before calling this.
     */
    private fun showScreen(route: Route) {
        router.navigate(route)

        backStack.peek()?.let { entry ->
            val fragmentClass = entry.first
            val tracker = dependencies.tracker
            val consentAnalytics = dependencies.analytics

            when (fragmentClass) {
                TermsFragment::class -> {
                    val eventBuilder = AnalyticsEvent.Builder(4, "gdpr_terms_impression", false)
                    consentAnalytics.appendParams(eventBuilder)
                    tracker.track(eventBuilder.build())
                }

                TermsOptionsFragment::class -> {
                    val eventBuilder = AnalyticsEvent.Builder(4, "gdpr_terms_options_impression", false)
                    consentAnalytics.appendParams(eventBuilder)
                    tracker.track(eventBuilder.build())
                }

                AdsConsentFragment::class -> {
                    val eventBuilder = AnalyticsEvent.Builder(4, "gdpr_ads_impression", false)
                    consentAnalytics.appendParams(eventBuilder)
                    tracker.track(eventBuilder.build())
                }

                // These two screens produce no event, unlike unknown classes, which fall to the
                // warning branch.
                PrivacySettingsFragment::class,
                BrowserFragment::class,
                -> {
                    // no-op
                }

                PurposesFragment::class -> {
                    val eventBuilder = AnalyticsEvent.Builder(4, "gdpr_ads_preferences_impression", false)
                    consentAnalytics.appendParams(eventBuilder)
                    tracker.track(eventBuilder.build())
                }

                PartnersFragment::class -> {
                    val eventBuilder = AnalyticsEvent.Builder(4, "gdpr_ads_partners_impression", false)
                    consentAnalytics.appendParams(eventBuilder)
                    tracker.track(eventBuilder.build())
                }

                BlockFragment::class -> {
                    val eventBuilder = AnalyticsEvent.Builder(4, "gdpr_ads_learnmore_impression", false)
                    consentAnalytics.appendParams(eventBuilder)
                    tracker.track(eventBuilder.build())
                }

                else -> {
                    // Reached e.g. for PurposeDetailsFragment, which openPurposeDetails pushes but
                    // no branch names.
                    val logger = ConsentLog.logger
                    if (logger.isEnabled) {
                        logger.delegate.log(
                            Level.WARNING,
                            "[ConsentNavigator] fragment impression wasn't handled, class=$fragmentClass",
                        )
                    }
                }
            }
        }
    }
}

/**
 * Only the five classes in the first branch return CONSENT; BlockFragment, PurposeDetailsFragment
 * and any other unlisted class log a warning and return null, which stops closeConsent's popping.
 */
private fun consentGroupOf(clazz: KClass<*>): AdPrefsHeaderData? {
    return when (clazz) {
        AdsConsentFragment::class,
        TermsFragment::class,
        TermsOptionsFragment::class,
        PurposesFragment::class,
        PartnersFragment::class,
        -> AdPrefsHeaderData.CONSENT

        PrivacySettingsFragment::class -> AdPrefsHeaderData.PRIVACY_SETTINGS
        BrowserFragment::class -> AdPrefsHeaderData.BROWSER
        else -> {
            val logger = ConsentLog.logger
            if (logger.isEnabled) {
                logger.delegate.log(
                    Level.WARNING,
                    "[ConsentNavigator] consent group is not defined for class=$clazz",
                )
            }
            null
        }
    }
}
