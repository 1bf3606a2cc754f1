package com.lorrafen.consent2.ui.consentrequest.options

import androidx.lifecycle.SavedStateHandle
import com.lorrafen.consent2.ui.consentrequest.BaseConsentRequestViewModel
import consent.ConsentManager
import logger.ConsentLogger
import navigation.ConsentNavigator
import page.ConsentPage
import resources.ResourceProvider

internal class ConsentEasyOptionsViewModel(
    navigator: ConsentNavigator,
    consentManager: ConsentManager,
    consentLogger: ConsentLogger,
    resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : BaseConsentRequestViewModel(navigator, consentManager, consentLogger, resourceProvider, savedStateHandle) {

    override val page: ConsentPage = ConsentPage.EasyOptions

    /**
     * Both handlers do nothing until isNavigatorReady, so a back press or click before then is
     * dropped, not queued.
     */
    override fun onBackPressed() {
        if (isNavigatorReady) {
            (navigator as ConsentNavigator).back()
        }
    }

    /**
     * Accepting the easy options moves forward to the OptionsAccepted page.
     */
    override fun positiveActionClicked() {
        if (isNavigatorReady) {
            (navigator as ConsentNavigator).navigate(ConsentPage.OptionsAccepted)
        }
    }

}
