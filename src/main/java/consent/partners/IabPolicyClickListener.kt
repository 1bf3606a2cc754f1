/*
 * On a click, sends the title string resource and the vendor's policyUrl to openLink, passing an
 * empty string when the vendor has no policy URL.
 */
package consent.partners

import android.view.View
import consent.vendorlist.VendorEntry as Vendor

/**
 * Opens the policy URL of [vendor] through [PartnersViewModel.openLink].
 */
internal class IabPolicyClickListener(
    private val owner: PartnersViewModel,
    private val vendor: Vendor
) : View.OnClickListener {

    override fun onClick(v: View) {
        val title: String = v.context.getString(2131951878)
        val url: String = vendor.policyUrl.orEmpty()
        owner.openLink(title, url)
    }
}
