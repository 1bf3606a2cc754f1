package consent.adprefs.purposes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.consent.nav.ConsentNavigator
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.lorrafen.consent2.ui.base.BaseConsentViewModel
import consent.ConsentManager
import consent.ConsentUtils
import consent.adprefs.ViewState
import consent.vendorlist.Purpose
import consent.vendorlist.VendorInfoFactory
import consent.vendorlist.VendorList
import consent2.ConsentManagerImpl
import gdpr.GdprConsentState
import kotlinx.coroutines.launch
import logging.AndroidLogger
import partner.PartnerModule
import partner.PartnerRegistry
import privacy.PrivacyConsentState

/** The "select all" header of the list: null when the purposes are mixed. */
internal class AdPrefsHeaderData(var checked: Boolean?)

/** One purpose row: its switch writes the purpose consent, its name opens the details. */
internal class PurposeItemData(val info: PurposeData, var checked: Boolean)

/** A group of purposes (the consent model's purpose groups) with one switch: null when they are mixed. */
internal class PurposeGroupData(val info: PurposeData, var checked: Boolean?, val items: List<PurposeItemData>)

/**
 * The ad preferences: the purposes of the vendor list with their consents (loaded by fetchVendorList),
 * "accept all and exit", and "save and exit" (ConsentSaveListener), which asks for confirmation when there
 * are pending changes. The choices stand in [consentManager] until they are saved.
 */
internal class PurposesViewModel(
    navigator: ConsentNavigator,
    val consentModule: ConsentManagerImpl,
    val logger: AndroidLogger,
) : BaseConsentViewModel<ConsentNavigator>(navigator) {

    /** The consent model of the listed purposes: that of the vendor list once it is loaded. */
    @JvmField
    var consentManager = ConsentManager(consentModule, VendorList(), PartnerModule.provider.get() as PartnerRegistry)
    var items: List<Any> = emptyList()
    val list = MutableLiveData<List<Any>>(emptyList())
    val loading = MutableLiveData(true)
    val loaded = MutableLiveData(false)

    @JvmField
    val viewState = MutableLiveData<ViewState?>(null)

    /** True once a choice was changed and not yet saved. */
    @JvmField
    var pending = false
    private var vendorList: VendorList? = null

    /** The first commit's listeners reach the view model as its presenter too. */
    val presenter: PurposesViewModel get() = this

    /** Makes a purpose's row. */
    val listMapper = { purpose: Purpose, checked: Boolean -> PurposeItemData(PurposeData(purpose.id, purpose.name.orEmpty()), checked) }

    init {
        viewModelScope.launch { fetchVendorList() }
    }

    /**
     * The rows of [vendorList]: the select-all header, the purpose groups, then one row a purpose, chosen
     * when the stored state [config] is ACCEPTED or the stored purpose consents [deviceCookies] hold it.
     */
    fun generateListData(
        vendorList: VendorList,
        deviceCookies: Set<Int>,
        config: GdprConsentState,
        listMapper: (Purpose, Boolean) -> PurposeItemData,
    ): List<Any> {
        val model = ConsentManager(consentModule, vendorList, PartnerModule.provider.get() as PartnerRegistry)
        val rows = model.purposes.map { listMapper(it, config == GdprConsentState.ACCEPTED || it.id in deviceCookies) }
        rows.forEach { model.purposesConsent.setConsent(it.info.id, it.checked) }
        val groups = model.purposeGroups.map { group ->
            val members = rows.filter { row -> group.purposes.any { it.id == row.info.id } }
            val name = model.purposes.firstOrNull { it.id == group.id }?.name.orEmpty()
            PurposeGroupData(PurposeData(group.id, name), ConsentUtils.combine(members.map { it.checked }), members)
        }
        this.vendorList = vendorList
        consentManager = model
        return listOf(AdPrefsHeaderData(ConsentUtils.combine(rows.map { it.checked }))) + groups + rows
    }

    fun refreshList() {
        list.value = items
    }

    /** A purpose's switch (PurposeSwitchListener): flips the purpose's choice; the header and groups follow. */
    fun onPurposeChecked(item: PurposeItemData) {
        item.checked = !item.checked
        consentManager.purposesConsent.setConsent(item.info.id, item.checked)
        consentManager.setInProgress(true)
        pending = true
        val header = items.filterIsInstance<AdPrefsHeaderData>()
        header.forEach { it.checked = ConsentUtils.combine(consentManager.purposeIds.map(consentManager.purposesConsent::get)) }
        items.filterIsInstance<PurposeGroupData>().forEach { group -> group.checked = ConsentUtils.combine(group.items.map { it.checked }) }
        refreshList()
    }

    /** The header's switch (BulkConsentClickListener) changed every purpose: the change asks for confirmation. */
    fun onBulkConsentChanged(old: Boolean?, new: Boolean) {
        pending = old != new
    }

    fun showDetails(purposeData: PurposeData) = withNavigator { it.openPurposeDetails(purposeData) }

    /** Accepts every purpose and partner through the engine, then closes the consent. */
    fun acceptAllAndExit() = withNavigator {
        consentModule.resetConsent()
        it.closeConsent()
    }

    /**
     * Saves the chosen purposes and ends the consent as the ads page does: every purpose chosen is its
     * accept (resetConsent), none the engine's reject (silentReject). Some are stored as a partial GDPR
     * consent (the TCF state from VendorInfoFactory with them); the basic privacy decision is then REJECTED,
     * since an ACCEPTED one means all (the regulation backend accepts every purpose and vendor on it).
     */
    fun close() = withNavigator(ready = true) { navigator ->
        val list = vendorList
        if (list != null) {
            val model = consentManager
            val selected = model.purposeIds.filter { model.purposesConsent.get(it) == true }.toSet()
            pending = false
            when (selected.size) {
                model.purposeIds.size -> consentModule.resetConsent()
                0 -> {
                    consentModule.silentReject()
                    consentModule.refresh()
                }
                else -> {
                    val tcf = VendorInfoFactory.createPartialState(list, null)
                    val gdpr = consentModule.gdprConsent
                    gdpr.vendorListVersion.set(list.version.toLong())
                    gdpr.purposeConsents.set(selected)
                    val ads = consentModule.adsConsent
                    ads.settings.purposeConsents().set(selected)
                    ads.settings.legIntPurposes().set((1..tcf.legIntPurposes.length).filter { tcf.legIntPurposes[it] }.toSet())
                    gdpr.setState(GdprConsentState.PARTIAL)
                    viewModelScope.launch { ads.accept() }
                    consentModule.privacyConsent.setState(PrivacyConsentState.REJECTED)
                    consentModule.refresh()
                }
            }
        }
        navigator.closeConsent()
    }
}
