/*
 * Maps a fragment class name to a constructor call that hands each consent page its collaborators,
 * mostly as a lambda that builds a view model factory from the fragment. Request pages go through
 * requestPage, whose saved-state-aware factory feeds the navigator, state provider, shared logger,
 * resource provider and the SavedStateHandle to the given constructor. Other pages use
 * viewModelFactory or plain constructor arguments. A class name with no match falls through to
 * FragmentFactory's default instantiation.
 */
package consentflow

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import animation.AnimationsHelper
import app.consent.nav.ConsentNavigator
import block.BlockFragment
import block.BlockViewModel
import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment
import com.lorrafen.consent2.ui.browser.BrowserFragment
import com.lorrafen.consent2.ui.consentrequest.ads.AdsConsentFragment
import com.lorrafen.consent2.ui.consentrequest.ads.AdsConsentViewModel
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsFragment
import com.lorrafen.consent2.ui.consentrequest.options.ConsentEasyOptionsViewModelFactory
import com.lorrafen.consent2.ui.privacysettings.PrivacySettingsFragment
import com.lorrafen.consent2.ui.privacysettings.PrivacySettingsViewModel
import java.util.Locale
import consent.adprefs.purposes.PurposesFragment
import com.lorrafen.consent2.ui.adpreferences.purposes.PurposesViewModelFactory
import consent.partners.PartnersArgs
import consentsdk.Consent
import consentsdk.ConsentStateProvider
import logging.AndroidLogger
import logging.ConsentLog
import resources.ResourceProvider
import purposedetails.PurposeDetailsFragment
import purposedetails.PurposeDetailsViewModel
import terms.TermsFragment
import terms.TermsViewModel

/** Builds the consent pages with what they need; the fragment manager uses it to restore them too. */
internal class ConsentFragmentFactory(
    context: Context,
    private val consent: Consent,
) : FragmentFactory() {

    /**
     * Built once per factory from the given context and shared by every page this factory creates.
     */
    private val resourceProvider = ResourceProvider(context)
    private val animationsHelper = AnimationsHelper(context)
    /**
     * A getter, so consent.navigator is read again at each use instead of being stored when the
     * factory is built.
     */
    private val navigator: ConsentNavigator get() = consent.navigator

    /**
     * Matching compares Class.name strings, so a page class missing from this list is built by the
     * default reflective path and gets none of these dependencies.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        when (className) {
            // The lambda adapts the five request-page arguments to a view model constructor that
            // also takes the GDPR event tracker as a sixth.
            TermsFragment::class.java.name -> TermsFragment(requestPage { n, m, l, r, h -> TermsViewModel(n, m, l, r, h, consent.gdprEventTracker) })
            AdsConsentFragment::class.java.name -> AdsConsentFragment(requestPage { n, m, l, r, h -> AdsConsentViewModel(n, m, l, r, h, consent.gdprEventTracker) })
            // BlockViewModel's constructor already has the five-argument request-page shape, so it
            // is passed by reference.
            BlockFragment::class.java.name -> BlockFragment(requestPage(::BlockViewModel))
            // The page supplies the first argument, and the state provider and resource provider
            // go to this factory directly rather than through requestPage.
            ConsentEasyOptionsFragment::class.java.name -> ConsentEasyOptionsFragment {
                ConsentEasyOptionsViewModelFactory(it, navigator, consent.stateProvider, ConsentLog.logger, resourceProvider)
            }
            BrowserFragment::class.java.name -> BrowserFragment(navigator, resourceProvider, animationsHelper)
            // The open mode is read from the fragment's arguments when the view model is created,
            // and requireArguments throws if the fragment has no arguments. The language tag is
            // taken from the default locale at that same moment.
            PrivacySettingsFragment::class.java.name -> PrivacySettingsFragment({ fragment ->
                viewModelFactory {
                    PrivacySettingsViewModel(
                        navigator, fragment.requireArguments().getInt("KEY_OPEN_MODE"),
                        Locale.getDefault().toLanguageTag(), resourceProvider,
                    )
                }
            }, animationsHelper)
            // This factory gets the engine manager itself rather than the state provider.
            PurposesFragment::class.java.name -> PurposesFragment {
                PurposesViewModelFactory(it, consent.manager, navigator, ConsentLog.logger)
            }
            // This page gets no view model factory here; its dependencies travel together in a
            // PartnersArgs value.
            PartnersFragment::class.java.name ->
                PartnersFragment(PartnersArgs(navigator, consent.manager, consent.vendorListLoader))
            PurposeDetailsFragment::class.java.name -> PurposeDetailsFragment { viewModelFactory { PurposeDetailsViewModel(navigator) } }
            else -> super.instantiate(classLoader, className)
        }

    /**
     * Ignores modelClass and returns whatever create builds, so a caller must request the class
     * that create actually produces for the cast to hold.
     */
    private fun viewModelFactory(create: () -> ViewModel) = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    }

    /** The view model factory of a consent request page. */
    private fun requestPage(
        create: (ConsentNavigator, ConsentStateProvider, AndroidLogger, ResourceProvider, SavedStateHandle) -> ViewModel
    ): (Fragment) -> ViewModelProvider.Factory = { fragment ->
        object : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
            // The unchecked cast holds only while each page asks for the view model class its
            // lambda builds; the handle is scoped to the fragment and its arguments.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                create(navigator, consent.stateProvider, ConsentLog.logger, resourceProvider, handle) as T
        }
    }
}
