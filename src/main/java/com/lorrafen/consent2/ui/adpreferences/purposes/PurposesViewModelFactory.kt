/*
 * Supplies PurposesViewModel instances to the lifecycle library, built from the consent manager,
 * navigator and logger handed to this factory.
 */
package com.lorrafen.consent2.ui.adpreferences.purposes

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import app.consent.nav.ConsentNavigator as PurposesNavigator
import consent.adprefs.purposes.PurposesViewModel
import consent2.ConsentManagerImpl as ConsentManager
import logging.AndroidLogger as Logger

/**
 * Passing null as default arguments means no initial Bundle seeds the SavedStateHandle.
 */
internal class PurposesViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val consentManager: ConsentManager,
    private val navigator: PurposesNavigator,
    private val logger: Logger
) : AbstractSavedStateViewModelFactory(owner, null) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        savedStateHandle: SavedStateHandle
    ): T = when {
        // The key and savedStateHandle are ignored, and any class that PurposesViewModel cannot be
        // assigned to gets an IllegalArgumentException.
        modelClass.isAssignableFrom(PurposesViewModel::class.java) -> PurposesViewModel(navigator, consentManager, logger)
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    } as T
}
