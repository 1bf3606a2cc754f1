package app.consent.analytics

import tracking.EventTracker

/**
 * Implementations send one analytics event per call.
 */
interface GdprEventTracker : EventTracker {
    /**
     * Sends the gdpr_ads_action event with the accept action.
     */
    fun trackAcceptAction()

    /**
     * Sends the gdpr_terms_accepted event.
     */
    fun trackTermsAccepted()
}
