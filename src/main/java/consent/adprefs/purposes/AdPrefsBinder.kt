/*
 * Builds the typed binding for the ad-preferences purposes screen from an already inflated root
 * view. Each required child is looked up by resource ID, and a missing one throws a
 * NullPointerException naming that resource, so a layout mismatch fails at bind time. The buttons
 * panel gets its own nested binding first, and that binding is then handed to the screen binding.
 */
package consent.adprefs.purposes

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorrafen.number.puzzle.game.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import consent.databinding.ButtonsPanelBinding
import consent.databinding.EbConsentAdPrefsFragmentBinding

/**
 * Implements the (View) -> binding function type so it can be passed wherever such a factory is
 * expected; the private constructor leaves BINDER as the only instance.
 */
internal class AdPrefsBinder private constructor() : (View) -> EbConsentAdPrefsFragmentBinding {
    override fun invoke(rootView: View): EbConsentAdPrefsFragmentBinding {
        // id is reassigned before each lookup so the error message always names the resource that
        // was being searched for.
        var id: Int
        id = R.id.buttonsPanelContent
        val view = ViewBindings.findChildViewById<View>(rootView, id)
            ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        id = R.id.acceptAllAndExit
        // The two buttons are searched under the panel view, not rootView, so their IDs need to be
        // found inside the panel.
        val view2 = ViewBindings.findChildViewById<View>(view, id)
            ?: throw java.lang.NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = R.id.saveAndExit
        val view3 = ViewBindings.findChildViewById<View>(view, id)
            ?: throw java.lang.NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The panel view must be a ConstraintLayout, or this cast throws ClassCastException.
        val buttonsPanelBinding = ButtonsPanelBinding(view as ConstraintLayout, view2, view3)
        id = R.id.list
        val recyclerView = ViewBindings.findChildViewById<View>(rootView, id) as RecyclerView?
            ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        id = R.id.progressBar
        val circularProgressIndicator =
            ViewBindings.findChildViewById<View>(rootView, id) as CircularProgressIndicator?
                ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        id = R.id.progressBarGuideline
        val guideline = ViewBindings.findChildViewById<View>(rootView, id) as Guideline?
            ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        id = R.id.toolbar
        val materialToolbar = ViewBindings.findChildViewById<View>(rootView, id) as MaterialToolbar?
            ?: throw java.lang.NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        return EbConsentAdPrefsFragmentBinding(
            rootView as ConstraintLayout,
            buttonsPanelBinding,
            recyclerView,
            circularProgressIndicator,
            materialToolbar
        )
    }

    internal companion object {
        val BINDER = AdPrefsBinder()
    }
}
