/*
 * Holds the browser screen's state and maps WebView events onto it. browserState starts as Idle,
 * and onPageFinished moves it to Loaded unless an Error is showing. onError replaces it with an
 * Error carrying a localized message, and onRetryClicked turns an ErrorWithRetry into Retrying
 * with the same message.
 */
package com.lorrafen.consent2.ui.browser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.consent.nav.ConsentNavigator as BrowserNavigator
import com.lorrafen.consent2.ui.base.BaseConsentViewModel
import com.lorrafen.consent2.R
import resources.ResourceProvider
import webbrowser.BrowserError
import webbrowser.BrowserViewState

/**
 * [BrowserViewModel] for the browser screen.
 */
internal class BrowserViewModel(
    val url: String,
    val screenTitle: String,
    navigator: BrowserNavigator,
    private val resourceProvider: ResourceProvider
) : BaseConsentViewModel<BrowserNavigator>(navigator) {

    private val _browserState: MutableLiveData<BrowserViewState> = MutableLiveData(BrowserViewState.Idle)
    val browserState: LiveData<BrowserViewState> = _browserState
    private val _browserGoBack = MutableLiveData<Unit>()
    val browserGoBack: LiveData<Unit> = _browserGoBack

    /**
     * Back is not sent to the navigator directly. The fragment first tries WebView history and
     * reports the result through onGoBackCompleted.
     */
    override fun onBackPressed() {
        _browserGoBack.postValue(Unit)
    }

    fun onError(errorType: BrowserError) {
        _browserState.value = BrowserViewState.Error(
            resourceProvider.getString(
                when (errorType) {
                    BrowserError.Connection -> R.string.eb_consent_browser_no_connection
                    BrowserError.Site -> R.string.eb_consent_site_connection_error_message
                }
            )
        )
    }

    /**
     * The base behaviour runs only when the WebView could not go back. It calls navigator.goBack
     * if the navigator is ready and consumes that readiness until the next resume.
     */
    fun onGoBackCompleted(wentBack: Boolean) {
        if (!wentBack) {
            super.onBackPressed()
        }
    }

    fun onPageFinished() {
        if (_browserState.value !is BrowserViewState.Error) {
            _browserState.value = BrowserViewState.Loaded
        }
    }

    fun onRetryClicked() {
        _browserState.value = when (val currentState = _browserState.value) {
            is BrowserViewState.ErrorWithRetry -> BrowserViewState.Retrying(currentState.message())

            else -> BrowserViewState.Idle
        }
    }
}
