/*
 * Runs the consent start sequence for a ConsentViewModel. When interactive, it first checks for an
 * app update; if one is needed, it puts the screen in PendingState and hands control to
 * handleConsentRequest before continuing. It then branches on the view model's mode: most modes
 * set a ShowConsent state and, when interactive, open a settings screen or browser page, then
 * return. Only ALL in interactive mode reaches the end, where it starts collecting consent state
 * and waits for the consent manager to start.
 */
package com.lorrafen.consent2.ui.consent

import appupdate.AppUpdateChecker
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import consent2.ConsentStep as ConsentRequestState
import consentflow.ConsentMode
import dispatchers.AppDispatchers
import java.util.logging.Level
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import logging.ConsentLog as ConsentLogs
import navigation.AdPreferencesOpenMode
import navigation.PrivacySettingsOpenMode

internal class OnStartConsentCoroutine(
    private val viewModel: ConsentViewModel,
    private val interactive: Boolean,
) {
    /**
     * Read once from the view model when this object is built.
     */
    private val resourceProvider = viewModel.resourceProvider
    private val navigator = viewModel.navigator
    private val mutableState = viewModel.mutableState

    suspend operator fun invoke() {
        //Let's check app for update before show any consent
        if (interactive) {
            // PendingState is set before handleConsentRequest on the same mutableState that
            // ConsentNavigationCoroutine checks, so while it stays pending, incoming consent steps
            // are only stored in currentState.
            if (AppUpdateChecker.instance.check()) {
                mutableState.value = ConsentState.PendingState
                viewModel.handleConsentRequest()
            } else {
                val log = ConsentLogs.logger
                if (log.isEnabled) {
                    log.logger.log(Level.CONFIG, "[ConsentViewModel] No need to check for AppUpdate. Continue..")
                }
            }
        }

        when (viewModel.mode) {
            ConsentMode.ALL -> {
                // Interactive ALL hides the consent UI and waits one second (1 * 1000 ms) on the
                // background dispatcher, then falls out of the when to the code at the end.
                // Non-interactive ALL only collects state and never starts the manager.
                if (interactive) {
                    mutableState.value = ConsentState.HiddenState
                    //Pause for 1 sec
                    withContext(AppDispatchers.background) { delay(1 * 1000) }
                } else {
                    viewModel.collectConsentState(false)
                    return
                }
            }

            ConsentMode.EASY -> {
                viewModel.collectConsentState(interactive)
                return
            }

            // The next five branches share one pattern: the state is set whatever interactive is,
            // but the navigator is called only when interactive.
            ConsentMode.DEFAULT -> {
                mutableState.value = ConsentState.ShowConsent(ConsentRequestState.SHOW_EASY_CONSENT)
                if (interactive) {
                    navigator.openPrivacySettings(PrivacySettingsOpenMode.DEFAULT)
                }
                return
            }

            ConsentMode.NEW_EASY -> {
                mutableState.value = ConsentState.ShowConsent(ConsentRequestState.SHOW_EASY_CONSENT)
                if (interactive) {
                    navigator.openPrivacySettings(PrivacySettingsOpenMode.NEW_LINK)
                }
                return
            }

            ConsentMode.EASY_TOS -> {
                mutableState.value = ConsentState.ShowConsent(ConsentRequestState.SHOW_EASY_CONSENT)
                if (interactive) {
                    navigator.openBrowser(resourceProvider.getString(LinkAction.UrlAction.open_terms_url.titleResId),
                        LinkAction.UrlAction.open_terms_url.url)
                }
                return
            }

            ConsentMode.EASY_PP -> {
                mutableState.value = ConsentState.ShowConsent(ConsentRequestState.SHOW_EASY_CONSENT)
                if (interactive) {
                    navigator.openBrowser(resourceProvider.getString(LinkAction.UrlAction.open_privacy_url.titleResId),
                        LinkAction.UrlAction.open_privacy_url.url)
                }
                return
            }

            ConsentMode.ADS -> {
                mutableState.value = ConsentState.ShowConsent(ConsentRequestState.SHOW_ADS_CONSENT)
                if (interactive) {
                    navigator.openAdsPreferences(AdPreferencesOpenMode.DEFAULT)
                }
                return
            }
        }

        //For ALL screen
        viewModel.collectConsentState(true)
        // await suspends until the Rx source returned by start() completes, so invoke returns only
        // after the consent manager has started.
        viewModel.consentManager.start().await()
    }
}
