/*
 * Holds the consent flow's state across activity recreation and publishes it to the activity as
 * ConsentState through LiveData. currentState records the latest request state from the consent
 * manager. handleCurrentState turns that into a published state and navigator calls, either at
 * once when no intent-sender request is made or later from the activity's result callback.
 * activityResultLauncher is lateinit and must be set by the activity before handleConsentRequest
 * runs.
 */
package com.lorrafen.consent2.ui.consent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.lorrafen.consent2.ui.consent.ConsentState.HiddenState
import com.lorrafen.consent2.ui.consent.ConsentState.IdleState
import com.lorrafen.consent2.ui.consent.ConsentState.NavigatingState
import com.lorrafen.consent2.ui.consent.ConsentState.PendingState
import com.lorrafen.consent2.ui.consent.ConsentState.ShowConsent
import consentflow.ConsentMode
import app.consent.nav.ConsentNavigator
import app.consent.nav.ConsentNavigatorImpl
import consentsdk.ConsentStateProvider
import consent2.ConsentStep as RequestState
import consent.request.ConsentPage
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import request.IntentSenderRequestHandler
import resources.ResourceProvider

internal class ConsentViewModel(
    navigator: ConsentNavigatorImpl,
    val mode: ConsentMode,
    consentManager: ConsentStateProvider,
    val resourceProvider: ResourceProvider,
) : ViewModel() {

    /**
     * Typed as the ConsentNavigator interface, although the constructor takes the implementation.
     */
    val navigator: ConsentNavigator = navigator

    val consentManager: ConsentStateProvider = consentManager

    /**
     * Set in ConsentActivity.onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * What handleCurrentState acts on, as opposed to the state last published; null until first
     * set.
     */
    var currentState: ConsentState? = null

    val mutableState = MutableLiveData<ConsentState>()

    /**
     * Consecutive equal states are delivered once. ShowConsent compares by requestState, and the
     * objects compare by identity.
     */
    val state: LiveData<ConsentState> = mutableState.distinctUntilChanged()

    suspend fun handleConsentRequest() {
        val isRequestPerformed =
            IntentSenderRequestHandler.getInstance()
                .request(activityResultLauncher)
        // When request returns false, the state is handled immediately; otherwise handling is left
        // to the activity's result callback.
        if (!isRequestPerformed) {
            handleCurrentState()
        }
    }

    fun collectConsentState(isFirstStart: Boolean) {
        // Consecutive equal request states are dropped, so each change sets currentState and runs
        // the navigation coroutine once. The collection ends when viewModelScope is cancelled on
        // clearing.
        consentManager.observeConsentState()
            .asFlow()
            .distinctUntilChanged()
            .onEach { requestState ->
                currentState = ShowConsent(requestState = requestState)
                ConsentNavigationCoroutine(this, isFirstStart)(requestState)
            }
            .launchIn(viewModelScope)
    }

    @MainThread
    fun resetState() {
        // The navigator closes (cleared, and the flow ends) before IdleState is published.
        navigator.closeConsent()
        // Setting value directly requires the main thread, which @MainThread marks for callers.
        mutableState.value = IdleState
    }

    @MainThread
    fun handleCurrentState() {
        when (val requestedState = currentState) {
            IdleState -> {
                resetState()
            }

            is ShowConsent -> showConsentRequest(
                currentRequest = requestedState.requestState,
                navigate = true
            )

            // HiddenState is neither published nor acted on here.
            HiddenState -> {
            }

            // Published first, so an active observer shows the root before the navigator blocks
            // access.
            NavigatingState -> {
                mutableState.value = NavigatingState
                navigator.blockAccess()
            }

            // With currentState null and PendingState published, HiddenState is published. With
            // anything else published, nothing changes.
            PendingState,
            null -> {
                // A pending state is resolved by hiding the consent
                if (mutableState.value == PendingState) {
                    mutableState.value = HiddenState
                }
            }
        }
    }

    @MainThread
    fun showConsentRequest(
        currentRequest: RequestState,
        navigate: Boolean
    ) {
        // Published even when navigate is false. SHOW_EASY_CONSENT opens Terms, and every other
        // request state opens Ads.
        mutableState.value = ShowConsent(requestState = currentRequest)

        if (navigate) {
            navigator.navigateTo(
                when (currentRequest) {
                    RequestState.SHOW_EASY_CONSENT -> ConsentPage.Terms

                    else -> ConsentPage.Ads
                }
            )
        }
    }

    /** The navigator outlives the activity: its pages go with this flow. */
    override fun onCleared() {
        navigator.clear()
    }
}
