/*
 * The fragment gets its view model lazily from the producer passed to it, and the view model wires
 * the page's two buttons: the positive one tracks the accept event and then calls the consent
 * manager, while the message action goes to the ads preferences. Because the fragment takes a
 * constructor argument, Android can recreate it only through a FragmentFactory that supplies the
 * producer.
 */
package com.lorrafen.consent2.ui.consentrequest.ads

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import app.consent.analytics.GdprEventTracker
import app.consent.nav.ConsentNavigator
import com.lorrafen.consent2.ui.consentrequest.BaseConsentRequestFragment
import com.lorrafen.consent2.ui.consentrequest.BaseConsentRequestViewModel
import consent.request.ConsentPage
import consentsdk.ConsentStateProvider
import logging.AndroidLogger
import navigation.AdPreferencesOpenMode
import resources.ResourceProvider

/** The ads consent page that the navigator opens for [ConsentPage.Ads]. */
internal class AdsConsentFragment(
    viewModelFactoryProducer: (Fragment) -> ViewModelProvider.Factory
) : BaseConsentRequestFragment() {
    /**
     * The producer runs with this fragment on first access, and the view model is scoped to the
     * fragment.
     */
    override val viewModel: AdsConsentViewModel by viewModels { viewModelFactoryProducer(this) }
}

internal class AdsConsentViewModel(
    navigator: ConsentNavigator,
    consentManager: ConsentStateProvider,
    consentLogger: AndroidLogger,
    resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle,
    private val gdprEventTracker: GdprEventTracker,
) : BaseConsentRequestViewModel(navigator, consentManager, consentLogger, resourceProvider, savedStateHandle) {

    override val page: ConsentPage = ConsentPage.Ads

    /** Accepts every purpose and partner; the engine finishes the flow. */
    override fun positiveActionClicked() {
        withNavigator {
            // The event is tracked before the consent state changes.
            gdprEventTracker.trackAcceptAction()
            consentManager.manager.resetConsent()
        }
    }

    /** The options action opens the ad preferences. */
    override fun messageActionClicked() {
        withNavigator { it.openAdsPreferences(AdPreferencesOpenMode.DEFAULT) }
    }
}
