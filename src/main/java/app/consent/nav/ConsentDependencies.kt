/*
 * Groups the tracker and consent analytics that the consent navigator uses to report screen
 * impressions.
 */
package app.consent.nav

import analytics.ConsentAnalytics
import tracking.Tracker

internal class ConsentDependencies(
    val tracker: Tracker,
    val analytics: ConsentAnalytics,
)
