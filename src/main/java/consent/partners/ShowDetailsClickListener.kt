/*
 * On click, asks the view model to show the item's partner details together with the localized OK
 * button label.
 */
package consent.partners

import android.view.View
import com.lorrafen.consent2.R

internal class ShowDetailsClickListener(
    private val viewModel: PartnersViewModel,
    private val item: AgapPartnerData
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewContext = view.context
        viewModel.showDetails(
            viewContext.getString(R.string.lorrafen_consent_ok_button),
            item.agapPartner.details
        )
    }
}
