package consent.adprefs.purposes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.consent.nav.ConsentNavigator
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.lorrafen.consent2.ui.base.BaseConsentViewModel
import consent.adprefs.ViewState
import consent.vendorlist.VendorInfoFactory
import consent.vendorlist.VendorList
import consent.vendorlist.VendorListLoader
import consent2.ConsentManagerImpl
import gdpr.GdprConsentState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.logging.Level
import kotlinx.coroutines.launch
import logging.ConsentLog

/** The "select all" header of the list: null when the purposes are mixed. */
internal class AdPrefsHeaderData(var checked: Boolean?)

/** One purpose row: its switch writes the purpose consent, its name opens the details. */
internal class PurposeItemData(val info: PurposeData, var checked: Boolean)

/**
 * The ad preferences: the purposes of the vendor list with their consents (loaded within 10 s),
 * "accept all and exit", and "save and exit", which asks for confirmation when there are pending changes.
 */
internal class PurposesViewModel(
    navigator: ConsentNavigator,
    val consentManager: ConsentManagerImpl,
    vendorListLoader: VendorListLoader,
) : BaseConsentViewModel<ConsentNavigator>(navigator) {

    var items: List<Any> = emptyList()
    val list = MutableLiveData<List<Any>>(emptyList())
    val loading = MutableLiveData(true)
    val viewState = MutableLiveData<ViewState?>(null)

    /** True once a switch was changed and not yet saved. */
    var pending = false
    private var vendorList: VendorList? = null

    private val load: Disposable = vendorListLoader.getVendorList(false, false, 10_000L, true)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ generateListData(it) }, { e ->
            val log = ConsentLog.logger
            if (log.isEnabled) log.logger.log(Level.WARNING, "Error retrieving vendor list: ${e.message}")
            loading.value = false
            viewState.value = ViewState.Error
        })

    private fun generateListData(vendorList: VendorList) {
        this.vendorList = vendorList
        val gdpr = consentManager.gdprConsent
        val stored = gdpr.purposeConsents.get()
        val purposes = vendorList.purposes.map {
            val checked = gdpr.getState() == GdprConsentState.ACCEPTED || it.id in stored
            PurposeItemData(PurposeData(it.id, it.name.orEmpty()), checked)
        }
        items = listOf(AdPrefsHeaderData(null)) + purposes
        updateHeader()
        loading.value = false
        refreshList()
    }

    private val purposes get() = items.filterIsInstance<PurposeItemData>()

    private fun updateHeader() {
        val values = purposes.map { it.checked }.distinct()
        items.filterIsInstance<AdPrefsHeaderData>().forEach { it.checked = values.singleOrNull() }
    }

    fun refreshList() {
        list.value = items
    }

    fun onPurposeChecked(item: PurposeItemData, checked: Boolean) {
        if (item.checked == checked) return
        item.checked = checked
        pending = true
        updateHeader()
        refreshList()
    }

    /** A purpose's switch that flips the item (the Java listeners). */
    fun onPurposeChecked(item: PurposeItemData) = onPurposeChecked(item, !item.checked)

    /** The header's switch: both null and false turn every purpose on; only true turns them off. */
    fun onSelectAll(header: AdPrefsHeaderData) {
        val checked = header.checked != true
        purposes.forEach { it.checked = checked }
        header.checked = checked
        pending = true
        refreshList()
    }

    fun showDetails(purposeData: PurposeData) = withNavigator { it.openPurposeDetails(purposeData) }

    /** Accepts every purpose and partner through the engine, then closes the consent. */
    fun acceptAllAndExit() = withNavigator {
        consentManager.resetConsent()
        it.closeConsent()
    }

    /** With unsaved changes the user is asked to confirm; otherwise the choices are saved and the page closes. */
    fun saveAndExit() {
        if (pending) viewState.value = ViewState.Confirm else close()
    }

    /** Saves the chosen purposes (the TCF state from VendorInfoFactory with them), then closes the consent. */
    fun close() = withNavigator(ready = true) { navigator ->
        val list = vendorList
        if (list != null) {
            val selected = purposes.filter { it.checked }.map { it.info.id }.toSet()
            val tcf = VendorInfoFactory.createPartialState(list, null)
            val gdpr = consentManager.gdprConsent
            gdpr.vendorListVersion.set(list.version.toLong())
            gdpr.purposeConsents.set(selected)
            val ads = consentManager.adsConsent
            ads.settings.purposeConsents().set(selected)
            ads.settings.legIntPurposes().set((1..tcf.legIntPurposes.length).filter { tcf.legIntPurposes[it] }.toSet())
            gdpr.setState(
                when (selected.size) {
                    0 -> GdprConsentState.REJECTED
                    purposes.size -> GdprConsentState.ACCEPTED
                    else -> GdprConsentState.PARTIAL
                }
            )
            viewModelScope.launch { if (selected.isEmpty()) ads.reject() else ads.accept() }
            pending = false
            consentManager.refresh()
        }
        navigator.closeConsent()
    }

    override fun onCleared() {
        load.dispose()
    }
}
