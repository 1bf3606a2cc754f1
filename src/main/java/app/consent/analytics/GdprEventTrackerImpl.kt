/*
 * Builds and sends the two GDPR analytics events that GdprEventTracker declares. Each method
 * creates an event builder, passes it to the event info provider to fill the common parameters,
 * adds its own parameters if it has any, and then builds the event and sends it through the
 * analytics sender.
 */
package app.consent.analytics

import analytics.Analytics
import analytics.AnalyticsSender
import com.lorrafen.analytics.event.AnalyticsEvent as Event
import consentinfo.ConsentInfoProvider
import eventinfo.EventInfoProvider
import tracking.BaseEventTracker

class GdprEventTrackerImpl(
    consentInfoProvider: ConsentInfoProvider,
    analytics: Analytics,
) : BaseEventTracker(consentInfoProvider, analytics),
    GdprEventTracker {

    /**
     * The consent info provider also serves as the source of common parameters for both events.
     */
    val eventInfoProvider: EventInfoProvider = consentInfoProvider
    val analytics: AnalyticsSender = analytics

    override fun trackAcceptAction() {
        Event.Builder(4, "gdpr_ads_action", false).apply {
            eventInfoProvider.fillParams(this)
            addParam("action", "accept")
        }.build().send(analytics)
    }

    override fun trackTermsAccepted() {
        Event.Builder(4, "gdpr_terms_accepted", false).apply {
            eventInfoProvider.fillParams(this)
        }.build().send(analytics)
    }
}
