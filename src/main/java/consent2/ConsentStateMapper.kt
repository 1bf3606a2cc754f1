/*
 * Builds a PartnerConsent snapshot from a stored map of consent flags keyed by analytics data,
 * joined with the ad, region and consent-manager state read from ConsentFeature on each call.
 */
package consent2

import analytics.AnalyticsType
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import preference.PreferenceValue

class ConsentStateMapper(private val feature: ConsentFeature) : (PreferenceValue) -> PartnerConsent {
    override fun invoke(state: PreferenceValue): PartnerConsent {
        // A non-Map value throws here; wrong key types fail only when mapKeys reads analytics.
        @Suppress("UNCHECKED_CAST")
        val analyticsMap = state.value as Map<AnalyticsData, Boolean>

        val resultingMap = analyticsMap.mapKeys {
            it.key.analytics
        }.toMutableMap().apply {
            // FAIRFAX is always reported as accepted, overriding any stored value.
            put(AnalyticsType.FAIRFAX, true)
        }.toMap()

        return ConsentAnalyticsState(
            feature.isAdsAccepted,
            feature.regionDetector.getRegion(),
            feature.consentManager.isConsentActive(),
            feature.consentManager.getState(),
            resultingMap
        )
    }

}
