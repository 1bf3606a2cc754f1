/*
 * Provides the terms consent page: the fragment builds its view model from a factory that the
 * caller makes from the fragment itself. The view model handles the page's two buttons. The
 * positive button records the acceptance with the GDPR tracker, then asks the consent manager to
 * show its flow. The message button opens the terms options page. Both run inside withNavigator.
 */
package terms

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
import resources.ResourceProvider

/** The easy consent page: the terms and the privacy policy. */
internal class TermsFragment(
    viewModelFactoryProducer: (Fragment) -> ViewModelProvider.Factory
) : BaseConsentRequestFragment() {
    /**
     * viewModels creates the model lazily, on first access, with the factory made for this
     * fragment.
     */
    override val viewModel: TermsViewModel by viewModels { viewModelFactoryProducer(this) }
}

internal class TermsViewModel(
    navigator: ConsentNavigator,
    consentManager: ConsentStateProvider,
    consentLogger: AndroidLogger,
    resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle,
    private val gdprEventTracker: GdprEventTracker,
) : BaseConsentRequestViewModel(navigator, consentManager, consentLogger, resourceProvider, savedStateHandle) {

    /**
     * Marks this model as the terms page.
     */
    override val page: ConsentPage = ConsentPage.Terms

    /** Grants the easy consent; the engine's next step moves the flow on. */
    override fun positiveActionClicked() {
        withNavigator {
            // Tracking runs first, so the acceptance is recorded before the consent flow takes
            // over.
            gdprEventTracker.trackTermsAccepted()
            consentManager.manager.showConsentFlow()
        }
    }

    override fun messageActionClicked() {
        // Opens the options page instead of accepting.
        withNavigator { it.navigateTo(ConsentPage.TermsOptions) }
    }
}
