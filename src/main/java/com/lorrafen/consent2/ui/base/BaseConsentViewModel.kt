package com.lorrafen.consent2.ui.base

import androidx.lifecycle.ViewModel
import app.consent.nav.ConsentNavigator

/**
 * Base [ViewModel] class used by Consent screens.
 */
internal abstract class BaseConsentViewModel<NavigatorT : ConsentNavigator>(
    val navigator: NavigatorT
) : ViewModel() {

    /**
     * This gate stays false until the fragment first resumes. Navigation requested before that is
     * dropped, not queued.
     */
    var isNavigatorReady: Boolean = false

    /**
     * Should be called each time when associated fragment is resumed.
     */
    fun onFragmentResumed() {
        isNavigatorReady = true
    }

    /**
     * Called every time when 'Back' button was pressed.
     */
    open fun onBackPressed() {
        withNavigator(consume = true) { it.goBack() }
    }

    /**
     * Called every time when 'Navigation' button was pressed.
     */
    open fun onNavigationClick() {
        withNavigator(consume = true) { it.goBack() }
    }

    /**
     * Runs safe [block] if [navigator] was ready.
     *
     * @param ready marks [navigator] as ready before running [block]
     * @param consume if `true` marks [navigator] as not ready after running [block]
     */
    fun withNavigator(
        ready: Boolean = false,
        consume: Boolean = true,
        block: (navigator: NavigatorT) -> Unit
    ) {
        if (ready) {
            isNavigatorReady = true
        }

        // When the navigator is not ready, the block is skipped. With consume, the flag is cleared
        // before the block runs, so repeated presses do nothing until the next resume.
        if (isNavigatorReady) {
            if (consume) {
                isNavigatorReady = false
            }

            block(navigator)
        }
    }
}
