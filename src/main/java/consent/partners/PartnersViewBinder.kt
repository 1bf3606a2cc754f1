/*
 * Builds the partners fragment binding from a root view by looking up the list, the search view
 * and the toolbar in that order, then wrapping them with the root. The root must be a
 * ConstraintLayout, or the cast throws ClassCastException. The shared BINDER instance can be
 * passed wherever a function from View to this binding is needed.
 */
package consent.partners

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorrafen.consent2.databinding.EbConsentPartnersFragmentBinding
import com.lorrafen.number.puzzle.game.R
import com.google.android.material.appbar.MaterialToolbar

/**
 * Reference to [EbConsentPartnersFragmentBinding]'s `bind` that looks up the required child views.
 */
internal class PartnersViewBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (View) -> EbConsentPartnersFragmentBinding {

    companion object {
        @JvmField
        val BINDER: PartnersViewBinder = PartnersViewBinder(
            1,
            EbConsentPartnersFragmentBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lorrafen/consent2/databinding/EbConsentPartnersFragmentBinding;",
            0
        )
    }

    override fun invoke(p1: View): EbConsentPartnersFragmentBinding {
        // id of the view currently looked up, reported when it is missing
        var id = R.id.partnersList
        val partnersList = ViewBindings.findChildViewById<RecyclerView>(p1, R.id.partnersList)
        if (partnersList != null) {
            id = R.id.searchView
            val searchView = ViewBindings.findChildViewById<SearchView>(p1, R.id.searchView)
            if (searchView != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(p1, R.id.toolbar)
                if (toolbar != null) {
                    return EbConsentPartnersFragmentBinding(p1 as ConstraintLayout, partnersList, searchView, toolbar)
                }
            }
        }
        val resourceName = p1.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
