/*
 * Routes each consent step to the view model. While the view model's visible state is
 * PendingState, the step is only recorded in currentState for later; otherwise it is acted on at
 * once. A BLOCKED_BY_AGATE step becomes NavigatingState and blocks access through the navigator.
 * FINISH clears the state, and every other step is shown as a consent request using the
 * interactive flag given at construction.
 */
package com.lorrafen.consent2.ui.consent

import block.BlockReason
import consent2.ConsentStep as ConsentRequestState
import java.util.logging.Level
import logging.ConsentLog as ConsentLogs

/**
 * Launching consent flow when consent state changed.
 */
internal class ConsentNavigationCoroutine(
    private val viewModel: ConsentViewModel,
    private val interactive: Boolean,
) {
    operator fun invoke(consentRequestState: ConsentRequestState) {
        val log = ConsentLogs.logger
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentViewModel] ConsentRequestState changed: $consentRequestState")
        }
        // Every step other than FINISH either shows a consent request or blocks access; FINISH is
        // the only step that ends the flow.
        if (consentRequestState != ConsentRequestState.FINISH) {
            if (viewModel.mutableState.value == ConsentState.PendingState) {
                // A blocked request is stored as NavigatingState, which handleCurrentState replays
                // as the block.
                viewModel.currentState = if (consentRequestState == ConsentRequestState.BLOCKED_BY_AGATE) {
                    ConsentState.NavigatingState
                } else {
                    ConsentState.ShowConsent(consentRequestState)
                }
            } else {
                if (consentRequestState == ConsentRequestState.BLOCKED_BY_AGATE) {
                    val blockReason = BlockReason.AGATE
                    viewModel.currentState = ConsentState.NavigatingState
                    viewModel.mutableState.value = ConsentState.NavigatingState
                    viewModel.navigator.blockAccess()
                } else {
                    viewModel.showConsentRequest(consentRequestState, interactive)
                }
            }
        } else {
            // FINISH while pending only marks currentState idle, so nothing is reset until the
            // pending state ends.
            if (viewModel.mutableState.value == ConsentState.PendingState) {
                viewModel.currentState = ConsentState.IdleState
            } else {
                viewModel.resetState()
            }
        }
    }
}
