package analyticsconsent

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListConsent

object AnalyticsConsent {
    /** The partner's consent, or its legitimate interest when it rests on one. */
    @JvmStatic
    fun isAccepted(data: AnalyticsData, mode: AnalyticsListConsent): Boolean =
        (if (data.legitimateInterest) mode.legitimateInterest[data] else mode.consent[data]) == true
}
