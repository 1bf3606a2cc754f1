/*
 * Shows the consent-flow page for blocked access: the fragment gets its view model from a factory
 * the caller supplies, and the view model reads why access is blocked from its saved state.
 */
package block

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import app.consent.nav.ConsentNavigator
import com.lorrafen.consent2.ui.consentrequest.BaseConsentRequestFragment
import com.lorrafen.consent2.ui.consentrequest.BaseConsentRequestViewModel
import consent.request.ConsentPage
import consentsdk.ConsentStateProvider
import logging.AndroidLogger
import resources.ResourceProvider

/** Why access is blocked (the navigator's KEY_BLOCK_REASON). */
enum class BlockReason { AGATE }

/** Access blocked: the page has no action and back does not leave it. */
internal class BlockFragment(
    viewModelFactoryProducer: (Fragment) -> ViewModelProvider.Factory
) : BaseConsentRequestFragment() {
    /**
     * Created on first use from the supplied factory and kept for the fragment's scope.
     */
    override val viewModel: BlockViewModel by viewModels { viewModelFactoryProducer(this) }
}

internal class BlockViewModel(
    navigator: ConsentNavigator,
    consentManager: ConsentStateProvider,
    consentLogger: AndroidLogger,
    resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : BaseConsentRequestViewModel(navigator, consentManager, consentLogger, resourceProvider, savedStateHandle) {

    /**
     * Null when no reason was saved; a saved name that is not a BlockReason constant makes valueOf
     * throw.
     */
    val reason: BlockReason? = savedStateHandle.get<String>("KEY_BLOCK_REASON")?.let(BlockReason::valueOf)

    override val page: ConsentPage = ConsentPage.Block

    /**
     * Left empty so the page's positive action does nothing.
     */
    override fun positiveActionClicked() {
    }
}
