/*
 * Builds the browser page's view model from the values given to the factory.
 */
package com.lorrafen.consent2.ui.browser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.consent.nav.ConsentNavigator
import resources.ResourceProvider

internal class BrowserViewModelFactory(
    private val url: String,
    private val title: String,
    private val navigator: ConsentNavigator,
    private val resourceProvider: ResourceProvider,
) : ViewModelProvider.Factory {
    /**
     * Returns a BrowserViewModel for any modelClass; the unchecked cast holds only when that class
     * is the one asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BrowserViewModel(url, title, navigator, resourceProvider) as T
}
