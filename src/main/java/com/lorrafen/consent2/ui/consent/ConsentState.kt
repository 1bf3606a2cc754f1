package com.lorrafen.consent2.ui.consent

import consent2.ConsentStep as RequestState

/**
 * In the activity, only HiddenState, ShowConsent and NavigatingState (the block page) change the
 * view's visibility.
 */
internal sealed interface ConsentState {

    object IdleState : ConsentState

    object HiddenState : ConsentState

    /**
     * Show consent for the given request state.
     */
    data class ShowConsent(
        val requestState: RequestState
    ) : ConsentState

    /**
     * handleCurrentState turns a live PendingState into HiddenState.
     */
    object PendingState : ConsentState

    object NavigatingState : ConsentState
}
