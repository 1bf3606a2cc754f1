package com.lorrafen.consent2.agreement.gdpr.analyticslist

import analytics.AnalyticsType

/**
 * The analytics partners under ePrivacy consent. A partner asks either for consent or, when
 * [legitimateInterest] is true, rests on legitimate interest. [analytics] is the service that the partner consent names.
 */
enum class AnalyticsData(val legitimateInterest: Boolean, val analytics: AnalyticsType) {
    ADJUST(false, AnalyticsType.ADJUST),
    FIREBASE(true, AnalyticsType.FIREBASE);

    companion object {
        @JvmStatic
        val analyticsList: List<AnalyticsData> get() = entries
    }
}

/** The user's choices: consent per consent-based partner, legitimate interest per the others. */
data class AnalyticsListConsent(
    val consent: Map<AnalyticsData, Boolean>,
    val legitimateInterest: Map<AnalyticsData, Boolean>,
) {
    companion object {
        /** Nothing allowed. */
        @JvmField
        val CLEARED = AnalyticsListConsent(
            AnalyticsData.entries.filter { !it.legitimateInterest }.associateWith { false },
            AnalyticsData.entries.filter { it.legitimateInterest }.associateWith { false },
        )

        /** No consent given; legitimate interest stands until the user objects. */
        @JvmField
        val DEFAULT = AnalyticsListConsent(
            AnalyticsData.entries.filter { !it.legitimateInterest }.associateWith { false },
            AnalyticsData.entries.filter { it.legitimateInterest }.associateWith { true },
        )
    }
}
