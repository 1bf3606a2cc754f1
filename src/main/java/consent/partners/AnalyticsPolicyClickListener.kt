/*
 * On a click, loads the title string resource through the clicked view's context and hands it,
 * with the partner's privacyPolicyUrl, to the view model's openLink.
 */
package consent.partners

import android.view.View
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData

/**
 * Opens the privacy policy of [analyticsData] through [PartnersViewModel.openLink].
 */
internal class AnalyticsPolicyClickListener(
    private val owner: PartnersViewModel,
    private val analyticsData: AnalyticsData
) : View.OnClickListener {

    override fun onClick(v: View) {
        val title: String = v.context.getString(2131951878)
        val url: String = analyticsData.privacyPolicyUrl
        owner.openLink(title, url)
    }
}
