/*
 * Builds a purpose's detail screen in code: a toolbar titled with the purpose name over a padded
 * message, stacked in a vertical layout. The purpose comes from the fragment arguments. A
 * navigation click goes to the view model, which holds the ConsentNavigator through its base
 * class.
 */
package purposedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.consent.nav.ConsentNavigator
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.lorrafen.consent2.ui.base.BaseConsentFragment
import com.lorrafen.consent2.ui.base.BaseConsentViewModel
import com.lorrafen.number.puzzle.game.R

/** The details of one purpose (the navigator's KEY_PURPOSE_DATA); back returns to the ad preferences. */
internal class PurposeDetailsFragment(
    private val viewModelFactoryProducer: (Fragment) -> ViewModelProvider.Factory,
) : BaseConsentFragment<PurposeDetailsViewModel>() {

    /**
     * The view model is made lazily with the factory that the constructor's producer builds for
     * this fragment, and is scoped to it.
     */
    override val viewModel: PurposeDetailsViewModel by viewModels { viewModelFactoryProducer(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // A missing or null KEY_PURPOSE_DATA argument throws here, when the view is created.
        val purpose = @Suppress("DEPRECATION") requireArguments().getParcelable<PurposeData>("KEY_PURPOSE_DATA")!!
        val toolbar = Toolbar(context).apply {
            id = R.id.toolbar
            title = purpose.name
            setNavigationOnClickListener { viewModel.onNavigationClick() }
        }
        val message = TextView(context).apply {
            id = R.id.message
            // The format receives the purpose id first and its name second.
            text = getString(R.string.eb_consent_purpose_details_message, purpose.id, purpose.name)
            // Converts 16 dp to pixels; at a density of 2.0 this gives 32 px on every side.
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.color.eb_consent_panel)
            addView(toolbar)
            addView(message)
        }
    }
}

/**
 * Adds nothing to the base view model except the navigator it passes on.
 */
internal class PurposeDetailsViewModel(navigator: ConsentNavigator) : BaseConsentViewModel<ConsentNavigator>(navigator)
