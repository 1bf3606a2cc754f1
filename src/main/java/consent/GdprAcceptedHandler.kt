/*
 * Re-applies ACCEPTED consent when a vendor list load finishes, using whatever data the result
 * carries.
 */
package consent

import java.util.logging.Level
import logging.ConsentLog as ConsentLogger
import vendorresult.VendorListLoaded
import vendorresult.VendorListResult

/**
 * Re-applies an accepted gdpr consent with the loaded vendor list data
 */
class GdprAcceptedHandler(private val consentManager: ConsentMigration) : (VendorListResult) -> Unit {
    override fun invoke(result: VendorListResult) {
        val attribution = consentManager.attribution
        // Nothing is applied unless the manager still reports ACCEPTED at the moment the result
        // arrives.
        if (attribution.state == GdprConsentStatus.ACCEPTED) {
            val logger = ConsentLogger.logger
            if (logger.isEnabled) {
                logger.javaLogger.log(
                    Level.CONFIG,
                    "[ConsentMigrate] gdpr accepted detected with has vendorListData=${result is VendorListLoaded}",
                )
            }
            // For any result other than VendorListLoaded, the vendor list and the state info are
            // both null, so consent is applied without them. The partner list is still created
            // from the current partner state.
            val vendorList = (result as? VendorListLoaded)?.vendorList
            val vendorListStateInfo =
                (result as? VendorListLoaded)?.vendorList?.let(consentManager.vendorListStateInfoHelper::createAccepted)
            attribution.applyConsent(
                status = GdprConsentStatus.ACCEPTED,
                vendorList = vendorList,
                vendorListStateInfo = vendorListStateInfo,
                partnerList = consentManager.partnerListHelper.createAccepted(attribution.partnerListState.boolPartnerList),
            )
        }
    }
}
