/*
 * Hosts the easy-options consent screen, leaving behaviour to the base class and building its view
 * model through a factory made by the supplied producer.
 */
package com.lorrafen.consent2.ui.consentrequest.options

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.lorrafen.consent2.ui.consentrequest.BaseConsentRequestFragment

internal class ConsentEasyOptionsFragment(
    viewModelFactoryProducer: (Fragment) -> ViewModelProvider.Factory
) : BaseConsentRequestFragment() {

    /**
     * The producer runs on first access to viewModel and receives this fragment.
     */
    override val viewModel: ConsentEasyOptionsViewModel by viewModels {
        viewModelFactoryProducer(this)
    }

}
