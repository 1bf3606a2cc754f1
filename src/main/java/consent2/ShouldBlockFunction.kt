/*
 * Decides whether to block; its Unit argument is ignored.
 */
package consent2

import consent.VendorInfo
import privacy.PrivacyState

internal class ShouldBlockFunction(
    private val manager: ConsentManagerImpl,
) : (Unit) -> Boolean {
    override fun invoke(
        it: Unit,
    ): Boolean =
        with(manager) {
            // Blocks while the timeout flow has not completed. It also blocks when privacy consent
            // applies but both the privacy state and the GDPR vendor state are still UNKNOWN.
            if (
                (
                    privacyConsent.getState() == PrivacyState.UNKNOWN &&
                        privacyConsent.isApplicable() &&
                        gdprConsent.getState() == VendorInfo.UNKNOWN
                    ) ||
                !timeoutFlow.hasComplete()
            ) {
                true
            } else {
                false
            }
        }
}
