package consent

import condition.ConditionChecker
import consent.vendorlist.VendorInfoFactory
import consent.vendorlist.VendorList
import consent.vendorlist.VendorListState
import consent2.ConsentManagerImpl
import gdpr.GdprApplyResultsHelper
import io.reactivex.Observable
import io.reactivex.Single
import partner.PartnerModule
import partner.PartnerRegistry
import storage.PreferenceStore

/** The GDPR consent state as the handlers call it. */
typealias GdprConsentStatus = gdpr.GdprConsentState

/** The TCF state of a vendor list when all is accepted, or all rejected. */
object VendorListStateInfoHelper {
    fun createAccepted(vendorList: VendorList): VendorListState = VendorInfoFactory.stateFromConsent(vendorList)

    fun createRejected(vendorList: VendorList, current: VendorListState?): VendorListState = VendorInfoFactory.createState(vendorList)
}

/** The consent of each ad partner, by name. */
typealias PartnerList = Map<String, Boolean>

object PartnerListHelper {
    fun create(partners: List<String>, consent: Boolean): PartnerList = partners.associateWith { consent }

    fun createAccepted(partners: List<String>): PartnerList = create(partners, true)
}

/** The GDPR consent of the engine, applied with the vendor list: accept all, reject. */
class GdprConsentManager(
    val engine: ConsentManagerImpl,
    val regionChecker: RegionChecker,
    val results: GdprApplyResultsHelper,
    val conditions: ConditionChecker,
    val vendorInfoFactory: VendorInfoFactory,
) {
    private val store: PreferenceStore = regionChecker.appInfo
    private val partnerConsents = store.getString("gdpr_partner_list")
    val vendorListStateInfoHelper = VendorListStateInfoHelper
    val partnerListHelper = PartnerListHelper

    inner class PartnerListState {
        /** The ad partners registered with the partner registry. */
        val boolPartnerList: List<String>
            get() = (PartnerModule.provider.get() as PartnerRegistry).let { it.iabNetworks.keys + it.otherNetworks }.sorted()
    }

    val partnerListState = PartnerListState()

    private var vendorListStateInfo: VendorListState? = null

    val state: GdprConsentStatus get() = engine.gdprConsent.getState()

    fun currentVendorListStateInfo(): VendorListState? = vendorListStateInfo

    fun currentPartnerList(): PartnerList? = partnerConsents.get()?.takeIf { it.isNotEmpty() }
        ?.split(',')?.associate { it.substringBefore('=') to it.substringAfter('=').toBoolean() }

    /** The vendor list as the state repair loads it, and each list the repository stores. */
    inner class VendorListManager {
        fun load(): Single<VendorList> = loadVendorList()

        val updates: Observable<Unit> get() = regionChecker.vendorListRepository.vendorListSubject
    }

    val vendorListManager = VendorListManager()

    private fun loadVendorList(): Single<VendorList> = regionChecker.vendorListRepository.getVendorList(false, false, 10_000L, true)

    fun acceptAll() {
        loadVendorList().subscribe(AcceptAllHandler(this), AcceptAllErrorHandler())
    }

    fun reject() {
        loadVendorList().subscribe(RejectHandler(this), ErrorLogger(0))
    }

    /** Stores the status, the vendors and purposes consented to under the state info, and the partner list. */
    fun applyConsent(
        status: GdprConsentStatus,
        vendorList: VendorList? = null,
        vendorListStateInfo: VendorListState? = null,
        partnerList: PartnerList? = null,
    ) {
        val gdpr = engine.gdprConsent
        this.vendorListStateInfo = vendorListStateInfo
        if (vendorList != null) gdpr.vendorListVersion.set(vendorList.version.toLong())
        gdpr.vendorConsents.set(vendorListStateInfo?.vendors?.let { bits -> (1..bits.length).filter { bits[it] }.toSet() }.orEmpty())
        gdpr.purposeConsents.set(vendorListStateInfo?.purposes?.let { bits -> (1..bits.length).filter { bits[it] }.toSet() }.orEmpty())
        partnerConsents.set(partnerList?.entries?.joinToString(",") { "${it.key}=${it.value}" }.orEmpty())
        gdpr.setState(status)
    }
}
