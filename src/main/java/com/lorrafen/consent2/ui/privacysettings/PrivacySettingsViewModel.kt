/*
 * Drives the privacy settings page: the open mode fixes the URL sent to the web view with an
 * Accept-Language header, the web view's callbacks move browserState between Idle, Loaded and
 * Error, and Back is a two-step exchange with the view. onBackPressed emits browserGoBack, the
 * observer reports through onGoBackCompleted, and only a false result lets the base class handle
 * Back.
 */
package com.lorrafen.consent2.ui.privacysettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.consent.nav.ConsentNavigator
import com.lorrafen.consent2.R
import com.lorrafen.consent2.ui.base.BaseConsentViewModel
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import navigation.PrivacySettingsOpenMode
import resources.ResourceProvider
import webbrowser.BrowserError
import webbrowser.BrowserViewState

/** The privacy settings web page: which page the open mode asks for, its load state, and back through its history. */
internal class PrivacySettingsViewModel(
    navigator: ConsentNavigator,
    openMode: Int,
    languageTag: String,
    private val resourceProvider: ResourceProvider,
) : BaseConsentViewModel<ConsentNavigator>(navigator) {

    val title: LiveData<String> = MutableLiveData(resourceProvider.getString(R.string.eb_consent_privacy_policy))

    private val _browserState = MutableLiveData<BrowserViewState>(BrowserViewState.Idle)
    val browserState: LiveData<BrowserViewState> = _browserState

    /** The page and its request headers. */
    val browserRequest: LiveData<Pair<String, Map<String, String>>> = MutableLiveData(
        when (openMode) {
            // NEW_LINK opens the ads privacy URL; any other value, known or not, opens the opt-out
            // URL.
            PrivacySettingsOpenMode.NEW_LINK.value -> LinkAction.UrlAction.open_ads_privacy_url.url
            else -> LinkAction.UrlAction.open_opt_out_privacy_url.url
        } to mapOf("Accept-Language" to languageTag)
    )

    private val _browserGoBack = MutableLiveData<Unit>()
    val browserGoBack: LiveData<Unit> = _browserGoBack

    fun onLoadStarted() {
        _browserState.value = BrowserViewState.Idle
    }

    fun onPageFinished() {
        // An error sticks until the next onLoadStarted: error then finish stays Error, while start
        // then finish gives Loaded.
        if (_browserState.value !is BrowserViewState.Error) _browserState.value = BrowserViewState.Loaded
    }

    fun onError(error: BrowserError) {
        _browserState.value = BrowserViewState.Error(
            resourceProvider.getString(
                when (error) {
                    BrowserError.Connection -> R.string.eb_consent_browser_no_connection
                    BrowserError.Site -> R.string.eb_consent_site_connection_error_message
                }
            )
        )
    }

    override fun onBackPressed() {
        // postValue allows a call off the main thread; several posts before delivery reach
        // observers once.
        _browserGoBack.postValue(Unit)
    }

    fun onGoBackCompleted(wentBack: Boolean) {
        if (!wentBack) super.onBackPressed()
    }

    /** Leaves the page (the error dialog's OK). */
    fun close() {
        withNavigator(ready = true) { it.goBack() }
    }
}
