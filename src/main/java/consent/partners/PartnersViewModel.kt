/*
 * Loads the vendor list once, when the view model is created, builds the partner rows from it and
 * publishes them through searchResult, filtered by the current query. A partner's switch goes
 * through onItemChecked, which writes the choice to the consent manager, recomputes the select-all
 * header from every partner row and republishes the rows. The search and every change share one
 * path, filter, so the kept query applies to each refresh. consentManager exists only after a
 * successful load; PartnersArgs carries what the factory hands in.
 */
package consent.partners

import adapter.AdapterItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.consent.nav.ConsentNavigator
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.ui.base.BaseConsentViewModel
import com.lorrafen.number.puzzle.game.R
import consent.ConsentManager
import consent.vendorlist.Purpose
import consent.vendorlist.VendorList
import consent.vendorlist.VendorListLoader
import consent2.ConsentManagerImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import logging.ConsentLog
import partner.PartnerModule
import partner.PartnerRegistry
import purposes.PurposesConsentStoreImpl
import texts.Description

/** What the partners page needs: the navigator, the engine and the vendor list. */
internal class PartnersArgs(
    val navigator: ConsentNavigator,
    val engine: ConsentManagerImpl,
    val vendorListLoader: VendorListLoader,
)

/**
 * Returns a PartnersViewModel whatever class is asked for; the cast holds only when the provider
 * asks for that class.
 */
internal class PartnersViewModelFactory(private val args: PartnersArgs) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PartnersViewModel(args) as T
}

/** What the list shows: its rows after the search. */
typealias IVendorListPresentation = List<AdapterItem>

/** Records the select-all changes. */
internal class PartnersPrefs {
    // Only logs the old and new select-all values, and only when consent logging is on.
    fun setSelected(old: Boolean?, new: Boolean) {
        val log = ConsentLog.logger
        if (log.isEnabled) log.logger.log(Level.INFO, "[Partners] select all: $old -> $new")
    }
}

/** The analytics partners have no AGAP id and need no IAB purpose; their policies are their SDKs'. */
internal val AnalyticsData.agapId: Int? get() = null
internal val AnalyticsData.analytics: AnalyticsData get() = this
internal val AnalyticsData.purposes: List<Purpose> get() = emptyList()
/**
 * The when has no else branch, so each analytics value needs its own branch here.
 */
internal val AnalyticsData.privacyPolicyUrl: String
    get() = when (this) {
        AnalyticsData.ADJUST -> "https://www.adjust.com/terms/privacy-policy/"
        AnalyticsData.FIREBASE -> "https://policies.google.com/privacy"
    }

/**
 * The partners list: the select-all header, the IAB vendors, the other ads partners and the analytics
 * partners with their switches, filtered by the search query. Selections are written through [consentManager].
 */
internal class PartnersViewModel(args: PartnersArgs) : BaseConsentViewModel<ConsentNavigator>(args.navigator) {

    /**
     * Set only in generateListData; reading it before the vendor list has loaded throws, so the
     * switch handlers and purpose checks depend on a successful load.
     */
    lateinit var consentManager: ConsentManager
    var items: List<AdapterItem> = emptyList()
    /**
     * Written by updateItems and searchPartners with the filtered rows.
     */
    val searchResult = MutableLiveData<IVendorListPresentation>()

    /** The title and text of the details dialog to show. */
    val details = MutableLiveData<Pair<String, String>?>(null)
    var searchJob: Job? = null
    /**
     * The last query given; updateItems reapplies it, so a change keeps the search.
     */
    private var query = ""

    val prefs = PartnersPrefs()

    /**
     * The load runs on an io thread and its result is handled on the main thread, where LiveData
     * values may be set directly. On failure the rows stay empty and the empty list is still
     * published, so observers still get a value.
     */
    private val load: Disposable = args.vendorListLoader.getVendorList(false, false, 10_000L, true)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ generateListData(args.engine, it) }, { e ->
            val log = ConsentLog.logger
            if (log.isEnabled) log.logger.log(Level.WARNING, "Error retrieving vendor list: ${e.message}")
            updateItems()
        })

    /**
     * The rows come in this order: the select-all header, the IAB header, one row per vendor, then
     * the other partners if any, then the analytics partners. A vendor's purposes are marked by
     * whether each id is among the manager's selected purposes.
     */
    private fun generateListData(engine: ConsentManagerImpl, vendorList: VendorList) {
        val manager = ConsentManager(engine, vendorList, PartnerModule.provider.get() as PartnerRegistry)
        consentManager = manager
        val list = mutableListOf<AdapterItem>(PartnerHeaderData(null), IabPartnerHeaderData(Description(R.string.eb_consent_partners_iab_description)))
        manager.vendors.forEach { vendor ->
            list += IabPartnerData(
                manager.vendorSelectionMap[vendor.id] == true, null, true, true,
                vendor.legIntPurposes.isNotEmpty(), vendor,
                PurposesConsentStoreImpl(vendor.purposes.associate { it.id to (it.id in manager.selectedPurposeIds) }.toMutableMap()),
            )
        }
        // The other partners' section, with its gap and header, appears only when there are other
        // partners; the analytics section always appears, even when it is empty.
        if (manager.others.isNotEmpty()) {
            list += GapData()
            list += OtherPartnerHeaderData(R.string.eb_consent_partners_other_title, Description(R.string.eb_consent_partners_other_description), "other")
            manager.others.forEach { list += OtherPartnerData(manager.otherSelectionMap[it] == true, true, it) }
        }
        list += GapData()
        list += AnalyticsPartnerHeaderData(Description(R.string.eb_consent_partners_analytics_description), false)
        (manager.analyticsData + manager.analyticsLegIntData).forEach {
            // The second and third flags are false for a legitimate-interest partner. Its leg int
            // switch starts from analyticsLegIntMap, and its main selection starts from
            // analyticsSelectionMap.
            list += AnalyticsPartnerData(
                manager.analyticsSelectionMap[it] == true, !it.legitimateInterest, !it.legitimateInterest,
                manager.analyticsLegIntMap[it] == true, it,
            )
        }
        // items is assigned before the header value is computed, since isAllSelected reads items.
        items = list
        (list[0] as PartnerHeaderData).isSelected = isAllSelected()
        updateItems()
    }

    /** true when every partner is selected, false when none is, null when mixed. */
    fun isAllSelected(): Boolean? =
        items.filterIsInstance<PartnerItem>().map {
            // A legitimate-interest analytics partner counts by its leg int switch, every other
            // partner by its main switch. distinct().singleOrNull() gives the shared value or
            // null: [true, true] gives true, [true, false] gives null, and no partners at all also
            // gives null.
            if (it is AnalyticsPartnerData && it.analyticsData.legitimateInterest) it.isLegIntSelected else it.isSelected
        }.distinct().singleOrNull()

    /**
     * An empty list of purposes gives true.
     */
    fun areAllSelected(purposes: List<Purpose>): Boolean = purposes.all { it.id in consentManager.selectedPurposeIds }

    fun containsAllPurposes(ids: List<Int>): Boolean = consentManager.selectedPurposeIds.containsAll(ids)

    /** A partner of a purpose group follows that group; one without a group follows all purposes. */
    fun isGroupSelected(id: Int?, allSelected: Boolean): Boolean =
        if (id == null) allSelected else id in consentManager.selectedPurposeIds

    /** A partner's own switch. */
    fun onItemChecked(item: PartnerItem, checked: Boolean) {
        // An unchanged value returns before any write, so a repeated callback with the same state
        // changes nothing and does not refresh.
        if (item.isSelected == checked) return
        item.isSelected = checked
        // An AGAP partner's choice stays in its row; nothing is written to the manager.
        when (item) {
            is IabPartnerData -> consentManager.setVendorSelected(item.vendorData, checked)
            is OtherPartnerData -> consentManager.setOtherSelected(item.adsPartnerData, checked)
            is AnalyticsPartnerData -> consentManager.setAnalyticsPurposesSelected(item.analyticsData, checked)
            is AgapPartnerData -> Unit
        }
        // The header follows every toggle, then the rows are republished with the current query.
        items.filterIsInstance<PartnerHeaderData>().forEach { it.isSelected = isAllSelected() }
        updateItems()
    }

    fun openLink(title: String, url: String) = withNavigator { it.openBrowser(title, url) }

    fun showDetails(title: String, text: String) {
        details.value = title to text
    }

    fun onQueryChanged(query: String) {
        this.query = query
        updateItems()
    }

    /**
     * The filter runs on the default dispatcher, but the result is assigned back on the caller's
     * context, which must be the main thread for LiveData.value.
     */
    suspend fun searchPartners(query: String) {
        this.query = query
        searchResult.value = withContext(Dispatchers.Default) { filter(query) }
    }

    /** Shows the items again after a change, filtered by the current query. */
    fun updateItems() {
        searchResult.value = filter(query)
    }

    /**
     * A blank query returns a copy of all rows. Otherwise headers and gaps stay, and a partner is
     * kept when its name contains the trimmed query, ignoring case: " ads " keeps a partner named
     * "My Ads Net".
     */
    private fun filter(query: String): List<AdapterItem> =
        if (query.isBlank()) items.toList()
        else items.filter { it !is PartnerItem || it.name.contains(query.trim(), ignoreCase = true) }

    /**
     * Disposing stops a load that is still running from calling back into a cleared model.
     */
    override fun onCleared() {
        load.dispose()
    }
}
