/*
 * Reads the mode from the activity's intent and the navigator and state provider from its consent
 * object, then builds the view model from them.
 */
package com.lorrafen.consent2.ui.consent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import consentflow.ConsentMode
import resources.ResourceProvider

/** Builds the consent activity's view model in the mode that the activity was started with. */
internal class ConsentViewModelFactory(private val activity: ConsentActivity) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val consent = activity.consent
        // A missing extra, or one that isn't a ConsentMode, gives ALL.
        val mode = activity.intent.getSerializableExtra(ConsentActivity.EXTRA_MODE) as? ConsentMode ?: ConsentMode.ALL
        // The result is a ConsentViewModel whatever modelClass asks for.
        return ConsentViewModel(
            consent.navigator,
            mode,
            consent.stateProvider,
            ResourceProvider(activity.applicationContext),
        ) as T
    }
}
