/*
 * An immutable snapshot of consent state that answers PartnerConsent queries; when CCPA applies,
 * it overrides the per-partner map.
 */
package consent2

import ccpa.CcpaConsentState
import partner.AnalyticsData
import region.Region

internal data class ConsentAnalyticsState(
    private val consentFlowCompleted: Boolean,
    override val region: Region,
    private val ccpaApplies: Boolean,
    private val ccpaConsentState: CcpaConsentState,
    private val consentMap: Map<AnalyticsData, Boolean>,
) : PartnerConsent {

    /**
     * GDPR applicability is reported from consentFlowCompleted, not from a separate GDPR flag.
     */
    override fun isGdprApplicable(): Boolean = consentFlowCompleted

    override fun isCcpaApplicable(): Boolean = ccpaApplies

    override fun getPartnerConsents(): Map<AnalyticsData, Boolean> = consentMap

    override fun isPartnerAllowed(analytics: AnalyticsData): Boolean {
        // When CCPA applies, every partner gets the same answer: allowed unless opted out.
        // Otherwise a partner missing from consentMap is denied.
        return if (ccpaApplies) !ccpaConsentState.optedOut else consentMap[analytics] ?: false
    }

    override fun toString(): String =
        "ConsentAnalytics\nconsentFlowCompleted=$consentFlowCompleted, \nregion=$region, \nccpaApplies=$ccpaApplies" +
            ", \nccpaConsentState=$ccpaConsentState, \nconsentMap=$consentMap"
}
