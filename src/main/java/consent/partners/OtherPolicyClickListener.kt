/*
 * On a click, passes the title string resource and the wrapped AdsPartner's privacyPolicyUrl to
 * the view model's openLink, reading the URL from the row at click time.
 */
package consent.partners

import android.view.View

/**
 * Opens the privacy policy of [partnerData] through [PartnersViewModel.openLink].
 */
internal class OtherPolicyClickListener(
    private val owner: PartnersViewModel,
    private val partnerData: OtherPartnerData
) : View.OnClickListener {

    override fun onClick(v: View) {
        val title: String = v.context.getString(2131951878)
        val url: String = partnerData.adsPartnerData.privacyPolicyUrl
        owner.openLink(title, url)
    }
}
