/*
 * Backs the easy-options consent page, reporting itself as TermsOptions and answering the base
 * class's back and positive-action hooks. Both hooks do nothing until isNavigatorReady is true, so
 * taps arriving early are dropped.
 */
package com.lorrafen.consent2.ui.consentrequest.options

import androidx.lifecycle.SavedStateHandle
import com.lorrafen.consent2.ui.consentrequest.BaseConsentRequestViewModel
import app.consent.nav.ConsentNavigator
import consent.request.ConsentPage
import consentsdk.ConsentStateProvider as ConsentManager
import logging.AndroidLogger as ConsentLogger
import resources.ResourceProvider

internal class ConsentEasyOptionsViewModel(
    navigator: ConsentNavigator,
    consentManager: ConsentManager,
    consentLogger: ConsentLogger,
    resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : BaseConsentRequestViewModel(navigator, consentManager, consentLogger, resourceProvider, savedStateHandle) {

    override val page: ConsentPage = ConsentPage.TermsOptions

    override fun onBackPressed() {
        if (isNavigatorReady) {
            // Back leaves this page through the navigator.
            navigator.goBack()
        }
    }

    /**
     * Accepting the easy options grants the easy consent; the engine's next step moves the flow on.
     */
    override fun positiveActionClicked() {
        if (isNavigatorReady) {
            // Moving on is handed to the consent manager's flow rather than the navigator.
            consentManager.manager.showConsentFlow()
        }
    }

}
