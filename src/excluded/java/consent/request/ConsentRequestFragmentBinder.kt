/*
 * Builds the view binding for the consent request layout by looking up each required child of an
 * inflated root by ID. The lookups run in a fixed nested order, and the first one that returns
 * null ends the chain. Its ID is stored, and the method falls through to throw an exception that
 * names that resource. Only when every lookup succeeds is the root cast to ConstraintLayout and
 * all found views passed to the binding constructor. ConsentRequestFragment hands this object to
 * FragmentViewBindings.viewBinding as its binder.
 */
package consent.request

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings

import com.lorrafen.consent2.databinding.EbConsentRequestFragmentBinding
import com.lorrafen.number.puzzle.game.R

import com.google.android.material.appbar.MaterialToolbar

/**
 * Implementing the function type (View) -> EbConsentRequestFragmentBinding lets this stateless
 * singleton be passed wherever a binder lambda is expected, without a new instance per fragment.
 */
internal object ConsentRequestFragmentBinder : (View) -> EbConsentRequestFragmentBinding {

    /**
     * The view must be the root of eb_consent_request_fragment. A missing child leads to the
     * exception at the end, and a root that is not a ConstraintLayout makes the cast in the return
     * throw ClassCastException.
     */
    override fun invoke(view: View): EbConsentRequestFragmentBinding {
        // Declared without a value: each failing branch assigns it exactly once and the success
        // branch returns. Kotlin's definite-assignment check therefore guarantees that it holds
        // the first missing ID when the throw is reached.
        val id: Int
        val bottomBarrier = ViewBindings.findChildViewById<Barrier?>(view, R.id.bottomBarrier)
        if (bottomBarrier == null) {
            id = R.id.bottomBarrier
        } else {
            // Each lookup runs only if every earlier one found its view. If both message and
            // toolbar are missing, the error names message because message is checked first.
            val buttonBar = ViewBindings.findChildViewById<FrameLayout?>(view, R.id.buttonBar)
            if (buttonBar == null) {
                id = R.id.buttonBar
            } else {
                val message = ViewBindings.findChildViewById<TextView?>(view, R.id.message)
                if (message == null) {
                    id = R.id.message
                } else {
                    val messageAction = ViewBindings.findChildViewById<Button?>(view, R.id.messageAction)
                    if (messageAction == null) {
                        id = R.id.messageAction
                    } else {
                        val popupContent = ViewBindings.findChildViewById<ConstraintLayout?>(view, R.id.popupContent)
                        if (popupContent == null) {
                            id = R.id.popupContent
                        } else {
                            val positiveAction = ViewBindings.findChildViewById<Button?>(view, R.id.positiveAction)
                            if (positiveAction == null) {
                                id = R.id.positiveAction
                            } else {
                                // This is the scroll view that the fragment later gives its scroll
                                // listener and queries for scroll direction.
                                val scroll = ViewBindings.findChildViewById<NestedScrollView?>(view, R.id.scroll)
                                if (scroll == null) {
                                    id = R.id.scroll
                                } else {
                                    val scrollContent = ViewBindings.findChildViewById<LinearLayout?>(view, R.id.scrollContent)
                                    if (scrollContent == null) {
                                        id = R.id.scrollContent
                                    } else {
                                        val scrollContentBottomExtraSpace = ViewBindings.findChildViewById<Space?>(view, R.id.scrollContentBottomExtraSpace)
                                        if (scrollContentBottomExtraSpace == null) {
                                            id = R.id.scrollContentBottomExtraSpace
                                        } else {
                                            // The scroll indicators are looked up as plain View,
                                            // since the fragment only changes their visibility.
                                            val scrollIndicatorDown = ViewBindings.findChildViewById<View?>(view, R.id.scrollIndicatorDown)
                                            if (scrollIndicatorDown == null) {
                                                id = R.id.scrollIndicatorDown
                                            } else {
                                                val scrollIndicatorUp = ViewBindings.findChildViewById<View?>(view, R.id.scrollIndicatorUp)
                                                if (scrollIndicatorUp == null) {
                                                    id = R.id.scrollIndicatorUp
                                                } else {
                                                    val subtitle = ViewBindings.findChildViewById<TextView?>(view, R.id.subtitle)
                                                    if (subtitle == null) {
                                                        id = R.id.subtitle
                                                    } else {
                                                        val title = ViewBindings.findChildViewById<TextView?>(view, R.id.title)
                                                        if (title == null) {
                                                            id = R.id.title
                                                        } else {
                                                            val toolbar = ViewBindings.findChildViewById<MaterialToolbar?>(view, R.id.toolbar)
                                                            if (toolbar == null) {
                                                                id = R.id.toolbar
                                                            } else {
                                                                // Arguments follow the binding constructor's
                                                                // parameter order, root first. Swapping two views of
                                                                // the same type, such as the TextViews, would still
                                                                // compile but would bind the wrong widgets.
                                                                return EbConsentRequestFragmentBinding(
                                                                    view as ConstraintLayout,
                                                                    buttonBar,
                                                                    message,
                                                                    messageAction,
                                                                    popupContent,
                                                                    positiveAction,
                                                                    scroll,
                                                                    scrollContent,
                                                                    scrollContentBottomExtraSpace,
                                                                    scrollIndicatorDown,
                                                                    scrollIndicatorUp,
                                                                    subtitle,
                                                                    title,
                                                                    toolbar
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its full resource name, so the message shows
        // the missing view in readable form.
        val missingId = view.resources.getResourceName(id)
        // A caller sees the missing view as a NullPointerException rather than as a dedicated
        // exception type.
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
