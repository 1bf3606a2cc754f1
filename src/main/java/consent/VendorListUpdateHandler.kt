package consent

import vendorresult.VendorListLoaded
import vendorresult.VendorListResult

/**
 * Applies an accepted consent again when the loaded vendor list is of another version than the
 * state info stored with the consent, or when no state info is stored.
 */
class VendorListUpdateHandler(private val consentManager: ConsentMigration) : (VendorListResult) -> Unit {
    override fun invoke(result: VendorListResult) {
        val version = (result as? VendorListLoaded)?.vendorList?.version ?: return
        val stateInfo = consentManager.attribution.currentVendorListStateInfo()
        if (stateInfo == null || !StopPollingSupplier(VendorVersionComparator()).apply(version, stateInfo.version)) {
            GdprAcceptedHandler(consentManager).invoke(result)
        }
    }
}
