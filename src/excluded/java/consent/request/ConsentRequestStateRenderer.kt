/*
 * Applies one ConsentRequestState to the fragment's bound views each time the state is observed.
 * It sets texts from string resources, the visibility of title, subtitle, actions and toolbar, the
 * clickable message, the scroll indicators and the vertical bias of the content. Each call
 * rewrites all of these views, so the screen depends only on the latest state.
 */
package consent.request

import android.util.TypedValue
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorrafen.number.puzzle.game.R

import links.ClickableText

internal class ConsentRequestStateRenderer(
    private val fragment: ConsentRequestFragment
) : (ConsentRequestState) -> Unit {
    override fun invoke(state: ConsentRequestState) {
        val binding = fragment.binding

        binding.title.let { view ->
            view.text = state.title?.let { fragment.getString(it) }.orEmpty()
            // A null title leaves the view with empty text and GONE; subtitle follows the same
            // rule.
            view.visibility = if (state.title != null) View.VISIBLE else View.GONE
        }

        binding.subtitle.let { view ->
            view.text = state.subtitle?.let { fragment.getString(it) }.orEmpty()
            view.visibility = if (state.subtitle != null) View.VISIBLE else View.GONE
        }

        binding.positiveAction.let { view ->
            view.text = state.positiveAction?.let { fragment.getString(it) }.orEmpty()
            // positiveAction and buttonBar are hidden exactly when the toolbar is shown, so only
            // one of the two ways to respond is visible.
            view.visibility = if (state.showToolbar) View.GONE else View.VISIBLE
        }

        binding.toolbar.visibility = if (state.showToolbar) View.VISIBLE else View.GONE
        binding.buttonBar.visibility = if (state.showToolbar) View.GONE else View.VISIBLE

        binding.message.text = ClickableText(state.description.format(fragment.viewModel.textParams)) { link ->
            fragment.viewModel.onLinkClick(state, link)
        }

        binding.messageAction.let { view ->
            view.visibility = if (state.secondaryAction != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            view.text = state.secondaryAction?.let { fragment.getString(it) }.orEmpty()
            view.setOnClickListener(MessageActionClickListener(fragment))
        }

        val scrollView = binding.scrollContent
        when {
            // Before the first layout, or while a layout is pending, canScrollVertically would use
            // stale sizes, so the indicator update waits for a layout pass through a listener.
            scrollView.isLaidOut.not() ||
                scrollView.isLayoutRequested -> {
                scrollView.addOnLayoutChangeListener(
                    ScrollIndicatorLayoutListener(fragment)
                )
            }
            else -> {
                // update indicators' visibility
                fragment.updateScrollIndicators()
            }
        }

        binding.popupContent.let { view ->
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            val bias = TypedValue().also { typedValue ->
                val biasRes = if (state is ConsentRequestState.Expanded) {
                    R.dimen.eb_consent_consentRequest_content_verticalBiasCenter
                } else {
                    R.dimen.eb_consent_consentRequest_content_verticalBiasDefault
                }

                // Passing true resolves references, and TypedValue lets the bias stored as a dimen
                // resource be read as a float.
                view.context.resources.getValue(biasRes, typedValue, true)
            }

            layoutParams.verticalBias = bias.float
            // Assigning the params back requests a new layout, so the changed bias takes effect.
            view.layoutParams = layoutParams
        }
    }
}
