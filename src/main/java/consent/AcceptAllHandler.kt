/*
 * Once a vendor list is retrieved, applies ACCEPTED consent with that list, an accepted state info
 * built from it, and an accepted partner list built from the manager's current partner state.
 */
package consent

import logging.ConsentLog as ConsentLogger
import java.util.logging.Level
import consent.vendorlist.VendorList

class AcceptAllHandler(private val consentManager: GdprConsentManager) : (VendorList) -> Unit {
    override fun invoke(vendorList: VendorList) {
        val logger = ConsentLogger.logger
        if (logger.isEnabled) {
            logger.javaLogger.log(Level.FINE, "[GdprConsentManager] vendor list retrieved, creating acceptAll info")
        }
        // Unlike RejectHandler, no previous state info is passed; the accepted info is created
        // from the vendor list alone.
        consentManager.applyConsent(
            status = GdprConsentStatus.ACCEPTED,
            vendorList = vendorList,
            vendorListStateInfo = consentManager.vendorListStateInfoHelper.createAccepted(vendorList),
            partnerList = consentManager.partnerListHelper.createAccepted(consentManager.partnerListState.boolPartnerList)
        )
    }
}
