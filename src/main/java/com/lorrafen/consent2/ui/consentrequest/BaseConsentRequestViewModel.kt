/*
 * Shared logic for consent request view models: subclasses supply the page and the positive
 * action. This class listens for consent state changes and turns link clicks into navigation.
 * Listening starts in init on viewModelScope, so it lasts until the view model is cleared. The
 * inherited isNavigatorReady flag gates navigation: URL links clear it before opening the browser,
 * and FINISH closes consent and leaves it false.
 */
package com.lorrafen.consent2.ui.consentrequest

import androidx.annotation.CallSuper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lorrafen.consent2.ui.base.BaseConsentViewModel
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import app.consent.nav.ConsentNavigator as Navigator
import consent.request.ConsentPage
import consent2.ConsentStep as ConsentRequestState
import consentsdk.ConsentStateProvider as ConsentManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import logging.AndroidLogger as ConsentLogger
import resources.ResourceProvider

internal abstract class BaseConsentRequestViewModel(
    navigator: Navigator,
    val consentManager: ConsentManager,
    val consentLogger: ConsentLogger,
    private val resourceProvider: ResourceProvider,
    val savedStateHandle: SavedStateHandle
) : BaseConsentViewModel<Navigator>(navigator) {

    /**
     * The fragment reads this page in onViewCreated to render it, and URL link logging uses its
     * screen.
     */
    abstract val page: ConsentPage

    init {
        // The Rx stream is collected as a Flow, and collection is cancelled together with
        // viewModelScope.
        viewModelScope.launch {
            consentManager.observeConsentState().asFlow().collect { event ->
                processConsentRequestStateChange(event)
            }
        }
    }

    /**
     * Back has no effect unless a subclass overrides it; toolbar navigation also routes here.
     */
    override fun onBackPressed() {
        // do nothing
    }

    override fun onNavigationClick() {
        onBackPressed()
    }

    abstract fun positiveActionClicked()
    open fun messageActionClicked() {
        // do nothing
    }

    /**
     * Overrides must call super so that FINISH still closes consent.
     */
    @CallSuper
    open fun processConsentRequestStateChange(state: ConsentRequestState) {
        when (state) {
            // Only FINISH is acted on; the flag is set and then cleared, so closeConsent runs for
            // each FINISH event and the navigator ends up not ready.
            ConsentRequestState.FINISH -> {
                isNavigatorReady = true
                if (isNavigatorReady) {
                    isNavigatorReady = false
                    navigator.closeConsent()
                }
            }
            else -> {
                // ignore
            }
        }
    }

    fun actionClicked(actionId: String) {
        // fromAction returns null for ids it does not recognise.
        when (val action = LinkAction.fromAction(actionId)) {
            null -> {
                // unknown action ids are ignored
            }
            is LinkAction.UrlAction -> {
                // A second tap arriving before the flag is set true again is dropped, so only one
                // browser opens.
                if (!isNavigatorReady) return

                isNavigatorReady = false
                consentLogger.logLinkClicked(action.url, page.screen)
                navigator.openBrowser(
                    title = resourceProvider.getString(action.titleResId),
                    url = action.url
                )
            }
            is LinkAction.ScreenAction -> {
                when (action) {
                    LinkAction.ScreenAction.open_option_screen -> {
                        // Unlike URL links, this branch checks the flag but does not clear it.
                        if (!isNavigatorReady) return

                        navigator.navigateTo(ConsentPage.TermsOptions)
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
