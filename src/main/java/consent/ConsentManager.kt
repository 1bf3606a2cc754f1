package consent

import ads.AdsPartner
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListConsent
import consent.vendorlist.Purpose
import consent.vendorlist.VendorEntry
import consent.vendorlist.VendorList
import consent2.ConsentManagerImpl
import gdpr.GdprConsentState
import partner.PartnerRegistry
import purposes.PurposesConsentStore
import purposes.PurposesConsentStoreImpl

/** A group of purposes that is chosen as one. */
internal class PurposeGroup(val id: Int, val purposes: List<Purpose>)

/**
 * The partners list's consent model: the selections of the IAB vendors, the other ads partners and the
 * analytics partners (consent and legitimate interest), read from and written to the engine's GDPR and
 * ePrivacy stores. The ad preferences keep their purpose choices in it until they are saved.
 */
internal class ConsentManager(engine: ConsentManagerImpl, vendorList: VendorList, registry: PartnerRegistry) {
    private val gdpr = engine.gdprConsent
    private val privacy = engine.privacyConsent
    private val accepted = gdpr.getState() == GdprConsentState.ACCEPTED

    val purposes: List<Purpose> = vendorList.purposes
    val purposeIds: List<Int> get() = purposes.map { it.id }

    /** The ad preferences' choice of each purpose, not yet saved. */
    val purposesConsent: PurposesConsentStore = PurposesConsentStoreImpl(mutableMapOf())
    private var inProgress = false
    val vendors: List<VendorEntry> = vendorList.vendors
    val others: List<AdsPartner> = registry.otherNetworks.sorted().map { AdsPartner(it) }

    /** The vendor list names no purpose groups. */
    val purposeGroups: List<PurposeGroup> = emptyList()

    var selectedPurposeIds: Set<Int> =
        if (accepted) purposes.map { it.id }.toSet() else gdpr.purposeConsents.get()
        private set

    val vendorSelectionMap: MutableMap<Int, Boolean> =
        vendors.associate { it.id to (accepted || it.id in gdpr.vendorConsents.get()) }.toMutableMap()

    val otherSelectionMap: MutableMap<AdsPartner, Boolean> = others.associateWith { accepted }.toMutableMap()

    val analyticsData: List<AnalyticsData> = privacy.analyticsConfig.analyticsList.filter { !it.legitimateInterest }
    val analyticsLegIntData: List<AnalyticsData> = privacy.analyticsConfig.analyticsList.filter { it.legitimateInterest }
    val analyticsSelectionMap: MutableMap<AnalyticsData, Boolean> = privacy.getConsentData().consent.toMutableMap()
    val analyticsLegIntMap: MutableMap<AnalyticsData, Boolean> = privacy.getConsentData().legitimateInterest.toMutableMap()

    /** Marks the ad preferences' choices as pending (true) or not; hasPendingChanges gives the mark back. */
    fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
    }

    fun hasPendingChanges(): Boolean = inProgress

    fun setPurposesSelected(ids: Set<Int>, selected: Boolean) {
        selectedPurposeIds = if (selected) selectedPurposeIds + ids else selectedPurposeIds - ids
        gdpr.purposeConsents.set(selectedPurposeIds)
    }

    fun setPurposeGroupSelected(group: PurposeGroup, selected: Boolean) =
        setPurposesSelected(group.purposes.map { it.id }.toSet() + group.id, selected)

    fun setVendorSelected(vendor: VendorEntry, selected: Boolean) {
        vendorSelectionMap[vendor.id] = selected
        gdpr.vendorConsents.set(vendorSelectionMap.filterValues { it }.keys)
    }

    fun setOtherSelected(partner: AdsPartner, selected: Boolean) {
        otherSelectionMap[partner] = selected
    }

    fun setAnalyticsPurposesSelected(data: AnalyticsData, selected: Boolean) {
        analyticsSelectionMap[data] = selected
        storeAnalytics()
    }

    fun setAnalyticsLegIntSelected(data: AnalyticsData, selected: Boolean) {
        analyticsLegIntMap[data] = selected
        storeAnalytics()
    }

    private fun storeAnalytics() =
        privacy.applyConsent(privacy.getState(), AnalyticsListConsent(analyticsSelectionMap.toMap(), analyticsLegIntMap.toMap()))
}
