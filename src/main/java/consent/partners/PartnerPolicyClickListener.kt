/*
 * On a click, opens the vendor's legIntClaimUrl, or an empty string when it is null, titled with a
 * different string resource than the policy listeners use.
 */
package consent.partners

import android.view.View
import consent.vendorlist.VendorEntry as Vendor

/**
 * Opens the leg-int claim URL of [vendor] through [PartnersViewModel.openLink].
 */
internal class PartnerPolicyClickListener(
    private val owner: PartnersViewModel,
    private val vendor: Vendor
) : View.OnClickListener {

    override fun onClick(v: View) {
        val title: String = v.context.getString(2131951831)
        val url: String = vendor.legIntClaimUrl.orEmpty()
        owner.openLink(title, url)
    }
}
