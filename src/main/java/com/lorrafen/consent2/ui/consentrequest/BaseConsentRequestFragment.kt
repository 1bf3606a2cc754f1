/*
 * Base screen for one consent request page: it inflates its layout, fills the title, message,
 * buttons and toolbar from the view model's ConsentPage, and sends every click back to that view
 * model. Rendering runs once, in onViewCreated. The scroll listener is added in onStart and
 * removed in onStop, so scroll indicators update only while the fragment is started. The
 * indicators are also computed once after the content's first layout. The activity window is
 * configured both when the view is created and on every resume.
 */
package com.lorrafen.consent2.ui.consentrequest

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import com.lorrafen.consent2.databinding.EbConsentRequestFragmentBinding
import com.lorrafen.consent2.ui.base.BaseConsentFragment
import com.lorrafen.consent2.R
import consent.request.ConsentPage
import links.ConsentLinkMovementMethod
import links.LinkSpannable
import viewbinding.viewBinding
import window.ActivityWindowHelper

internal abstract class BaseConsentRequestFragment : BaseConsentFragment<BaseConsentRequestViewModel>() {

    abstract override val viewModel: BaseConsentRequestViewModel

    private val binding by viewBinding(EbConsentRequestFragmentBinding::bind, null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.eb_consent_request_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        ActivityWindowHelper.configure(requireActivity(), null)
    }

    override fun onStart() {
        super.onStart()

        // The listener is paired with its removal in onStop, so scroll callbacks stop once the
        // fragment is no longer visible.
        binding.scroll.setOnScrollChangeListener(scrollListener)
    }

    override fun onStop() {
        binding.scroll.stopNestedScroll()
        // The cast picks NestedScrollView's own overload of setOnScrollChangeListener, because a
        // bare null would be ambiguous between it and View's overload.
        binding.scroll.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ActivityWindowHelper.configure(requireActivity(), null)

        binding.positiveAction.setOnClickListener { viewModel.positiveActionClicked() }
        binding.toolbar.setNavigationOnClickListener { viewModel.onNavigationClick() }
        binding.message.apply {
            // The message text is not restored from saved state, because renderView sets it again
            // every time the view is created.
            isSaveEnabled = false
            // This movement method makes the link spans in the message respond to clicks.
            movementMethod = ConsentLinkMovementMethod.instance
        }

        renderView(viewModel.page)
    }

    // ---------------------------
    // --------- View ------------
    // ---------------------------

    private fun renderView(consentPage: ConsentPage) {
        binding.title.apply {
            // A page without a title resource gets empty text and a hidden title view, so no stale
            // text is shown.
            val text = consentPage.titleResId?.let {
                getString(it)
            }

            this.text = text ?: ""
            this.isVisible = text != null
        }

        binding.positiveAction.apply {
            text = getString(consentPage.positiveActionResId)
            // The positive button and button bar are visible exactly when the toolbar is hidden,
            // so a page shows one or the other.
            this.isVisible = !consentPage.showToolbar
        }

        binding.toolbar.apply {
            this.isVisible = consentPage.showToolbar
        }

        binding.buttonBar.apply {
            this.isVisible = !consentPage.showToolbar
        }

        binding.message.apply {
            // Each link click passes that link's action id string to viewModel.actionClicked.
            text = LinkSpannable(getText(consentPage.messageResId)) { viewModel.actionClicked(it) }
        }

        binding.messageAction.apply {
            consentPage.messageActionResId.also {
                isVisible = it != null
                text = it?.let { getString(it) } ?: ""
                setOnClickListener { viewModel.messageActionClicked() }
            }
        }

        binding.scrollContent.apply {
            // doOnLayout waits until the content has real sizes, so canScrollVertically gives
            // correct indicators before the user scrolls.
            doOnLayout { updateScrollIndicators() }
        }

        binding.popupContent.apply {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                // TermsOptions pages use the options bias; every other page uses the default one.
                val verticalBiasResId = if (consentPage is ConsentPage.TermsOptions) {
                    R.dimen.eb_consent_consentRequest_content_verticalBiasOptions
                } else {
                    R.dimen.eb_consent_consentRequest_content_verticalBiasDefault
                }
                val value = TypedValue()
                // The bias is read as a raw float through TypedValue because it is a plain
                // fraction, not a measured size.
                context.resources.getValue(verticalBiasResId, value, true)
                verticalBias = value.float
            }
        }
    }

    private val scrollListener = NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
        updateScrollIndicators()
    }

    private fun updateScrollIndicators() {
        // -1 checks upward and 1 downward; at the top of overflowing content up is false and down
        // is true, so only the down indicator shows.
        val canScrollUp = binding.scroll.canScrollVertically(-1)
        val canScrollDown = binding.scroll.canScrollVertically(1)

        binding.scrollIndicatorUp.isVisible = canScrollUp
        binding.scrollIndicatorDown.isVisible = canScrollDown
        // The extra bottom space is shown whenever the content overflows in either direction and
        // hidden when everything fits.
        binding.scrollContentBottomExtraSpace.isVisible = canScrollUp or canScrollDown
    }
}
