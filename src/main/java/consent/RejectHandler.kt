/*
 * Once a vendor list is retrieved, applies REJECTED consent with that list and a rejected state
 * info built from it plus the manager's current state info. It also applies a partner list created
 * with false from the current partner state.
 */
package consent

import logging.ConsentLog as ConsentLogger
import java.util.logging.Level
import consent.vendorlist.VendorList

class RejectHandler(private val consentManager: GdprConsentManager) : (VendorList) -> Unit {
    override fun invoke(vendorList: VendorList) {
        val logger = ConsentLogger.logger
        if (logger.isEnabled) {
            logger.javaLogger.log(Level.FINE, "[GdprConsentManager] vendor list retrieved, creating reject info")
        }

        consentManager.applyConsent(
            status = GdprConsentStatus.REJECTED,
            vendorList = vendorList,
            vendorListStateInfo = consentManager.vendorListStateInfoHelper
                .createRejected(vendorList, consentManager.currentVendorListStateInfo()),
            partnerList = consentManager.partnerListHelper.create(consentManager.partnerListState.boolPartnerList, false)
        )
    }
}
