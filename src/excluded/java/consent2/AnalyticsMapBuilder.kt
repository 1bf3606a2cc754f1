/*
 * Picks the analytics consent result for a GDPR flag and returns it as Any, so callers must cast
 * it.
 */
package consent2

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import outcome.Empty
import outcome.Success

class AnalyticsMapBuilder(
    private val manager: ConsentManagerImpl,
) : (Boolean) -> Any {
    override fun invoke(gdprApplies: Boolean): Any {
        if (gdprApplies) {
            with(manager.privacyConsent) {
                if (isApplicable()) {
                    val map = consentData().map
                    // A null stored map yields Empty, not the all-true default.
                    return when {
                        map != null -> Success(map)
                        else -> Empty
                    }
                }
            }
        }
        // Reached when GDPR is off or privacy consent does not apply: every AnalyticsData entry
        // maps to true.
        return Success(AnalyticsData.entries.associateWith {
            true
        })
    }
}
