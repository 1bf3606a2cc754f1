/*
 * Builds the easy-options view model from the dependencies held here plus a SavedStateHandle
 * supplied for the given owner. Passing null as default arguments gives the handle no defaults
 * beyond restored state.
 */
package com.lorrafen.consent2.ui.consentrequest.options

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.consent.nav.ConsentNavigator
import consentsdk.ConsentStateProvider as ConsentManager
import logging.AndroidLogger as ConsentLogger
import resources.ResourceProvider

internal class ConsentEasyOptionsViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val navigator: ConsentNavigator,
    private val consentManager: ConsentManager,
    private val consentLogger: ConsentLogger,
    private val resourceProvider: ResourceProvider
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * The view model framework calls this with the handle for this key; the cast holds because
     * only one class is built.
     */
    public override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        when {
            // True when the requested class is the easy-options view model or one of its
            // supertypes.
            modelClass.isAssignableFrom(ConsentEasyOptionsViewModel::class.java) -> {
                ConsentEasyOptionsViewModel(navigator, consentManager, consentLogger, resourceProvider, handle)
            }
            else -> {
                // Any other requested class fails here instead of returning a mismatched instance.
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        } as T

}
