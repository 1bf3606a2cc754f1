/*
 * Splits analytics partners by legal basis. The two filters are complementary, so together they
 * cover the list exactly once.
 */
package analytics

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData

fun consentBasedItems(list: List<AnalyticsData>): List<AnalyticsData> = list.filter { !it.legitimateInterest }

fun legIntBasedItems(list: List<AnalyticsData>): List<AnalyticsData> = list.filter { it.legitimateInterest }
