/*
 * Turns each Unit signal into a snapshot pair of the current consent state and analytics list
 * state, both read from the privacy consent service at call time.
 */
package consent.sync

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListState
import consent.ConsentState

class StateWithAnalytics(private val manager: ConsentSyncManager) : (Unit) -> Pair<ConsentState, AnalyticsListState> {
    override fun invoke(unit: Unit): Pair<ConsentState, AnalyticsListState> {
        return Pair(this.manager.appServices.privacyConsent.getState(), this.manager.appServices.privacyConsent.getAnalyticsListState())
    }
}
