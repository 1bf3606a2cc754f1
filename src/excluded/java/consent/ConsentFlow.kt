/*
 * Declares a consent source whose state is a GdprConsentStatus and which also streams that status
 * paired with details. Callers can apply, resolve or reset consent, and read the vendor list
 * provider and partner config.
 */
package consent

import consentrequest.ConsentRequest
import partners.PartnerConfig
import partners.PartnerList
import stateapi.StateSource
import consent.vendorlist.VendorList
import vendorlist.VendorListProvider
import vendorlist.VendorListStateInfo

interface ConsentFlow : StateSource<GdprConsentStatus> {

    val consentStream: o30.m<Pair<GdprConsentStatus, GdprConsentDetails>>

    /**
     * The result is untyped, so callers must cast it to the type they expect.
     */
    fun resolve(request: ConsentRequest): Any?

    val retryCount: Int

    /**
     * Applies consent status
     */
    fun applyConsent(
        status: GdprConsentStatus,
        vendorList: VendorList? = null,
        vendorListStateInfo: VendorListStateInfo? = null,
        partnerList: PartnerList? = null,
    )

    fun reset()

    val vendorListProvider: VendorListProvider

    val partnerConfig: PartnerConfig
}
