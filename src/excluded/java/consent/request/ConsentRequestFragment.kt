/*
 * Abstract fragment that inflates the consent request layout, binds its views through
 * ConsentRequestFragmentBinder and passes each state from the subclass's view model to
 * ConsentRequestStateRenderer. The positive button is wired to AcceptClickListener and toolbar
 * navigation to ConsentUtils.rejectConsent. The scroll listener is attached in onStart and removed
 * in onStop, so scroll movement updates the indicators only while the fragment is started.
 */
package consent.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView

import com.lorrafen.consent2.databinding.EbConsentRequestFragmentBinding
import com.lorrafen.number.puzzle.game.R

import consentui.ConsentUtils

import fragments.BaseViewModelFragment

import links.LinkTouchMovementMethod

import viewbinding.FragmentViewBindings

/**
 * View that shows UI for different kinds of consent requests.
 * It renders the state provided by its view model.
 */
public abstract class ConsentRequestFragment : BaseViewModelFragment<ConsentRequestViewModel>() {

    @Suppress("DEPRECATION")
    abstract val viewModel: ConsentRequestViewModel

    val binding: EbConsentRequestFragmentBinding by FragmentViewBindings.viewBinding(
        this,
        ConsentRequestFragmentBinder
    )

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ConsentUtils.showConsent(requireActivity(), null)
        binding.positiveAction.setOnClickListener(AcceptClickListener(this))
        binding.toolbar.setNavigationOnClickListener {
            ConsentUtils.rejectConsent(requireActivity())
        }

        val message = binding.message
        // State saving is turned off for the message view; the renderer sets its text again from
        // each observed state.
        message.setSaveEnabled(false)
        message.movementMethod = LinkTouchMovementMethod.instance

        // Observing with viewLifecycleOwner stops rendering once the view is destroyed, so the
        // renderer never touches the binding of a view that is gone.
        viewModel.state.observe(
            viewLifecycleOwner,
            ConsentRequestStateRenderer(this)
        )
    }

    override fun onResume() {
        super.onResume()
        ConsentUtils.showConsent(requireActivity(), null)
    }

    override fun onStart() {
        super.onStart()
        binding.scroll.setOnScrollChangeListener(scrollListener)
    }

    override fun onStop() {
        binding.scroll.stopNestedScroll()
        // The cast selects NestedScrollView's setOnScrollChangeListener over the View overload,
        // which a bare null would leave ambiguous.
        binding.scroll.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        super.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.eb_consent_request_fragment, container, false)
    }

    val scrollListener = NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
        updateScrollIndicators()
    }

    /**
     * canScrollVertically(-1) is true when content lies above the viewport and
     * canScrollVertically(1) when content lies below; when all content fits, both are false and
     * all three views become GONE.
     */
    fun updateScrollIndicators() {
        val canScrollUp = binding.scroll.canScrollVertically(-1)
        val canScrollDown = binding.scroll.canScrollVertically(1)
        binding.scrollIndicatorUp.visibility = if (canScrollUp) View.VISIBLE else View.GONE
        binding.scrollIndicatorDown.visibility = if (canScrollDown) View.VISIBLE else View.GONE
        binding.scrollContentBottomExtraSpace.visibility = if (canScrollDown || canScrollUp) View.VISIBLE else View.GONE
    }
}
