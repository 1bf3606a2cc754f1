/*
 * Keeps GDPR consent in four preferences of one store: the state, the vendor list version, and the
 * vendor and purpose ids consented to. Accepting or rejecting a vendor list writes the three list
 * preferences but leaves the state alone; callers set the state through setState. clear deletes
 * all four.
 */
package gdpr

import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import storage.PreferenceStore
import vendorlist.VendorList
import vendorlist.VendorListProvider

enum class GdprConsentState { UNKNOWN, ACCEPTED, PARTIAL, REJECTED }

typealias GdprConsentStatus = GdprConsentState

interface GdprConsentApi {
    val vendorListProvider: VendorListProvider
    val changes: Observable<Unit>
    val stateChanges: Observable<GdprConsentState>
    fun getState(): GdprConsentState
    fun setState(state: GdprConsentState)
    fun acceptVendorList(list: VendorList): Completable
    fun rejectVendorList(list: VendorList): Completable
    fun clear()

    /** The IAB vendor list with its purposes' names, as the vendor list repository gives it (null without one). */
    fun vendorListEvents(): Flow<consent.vendorlist.VendorList?>

    /** The stored state with the purposes consented to. */
    fun consentAndVendorInfoEvents(): Flow<Pair<GdprConsentState, Set<Int>>>
}

/** GDPR (IAB TCF) consent: the state and the vendors and purposes consented to. */
class GdprConsent(store: PreferenceStore, override val vendorListProvider: VendorListProvider) : GdprConsentApi {
    private val state = store.getEnum("gdpr_state", GdprConsentState.UNKNOWN)
    val vendorListVersion = store.getLong("gdpr_vendor_list_version")
    val vendorConsents = store.getIntSet("gdpr_vendor_consents")
    val purposeConsents = store.getIntSet("gdpr_purpose_consents")

    /**
     * skip(1) drops the first value the preference stream emits, so only later changes reach
     * subscribers; changes maps each of them to Unit.
     */
    override val stateChanges: Observable<GdprConsentState> get() = state.asObservable().skip(1)
    override val changes: Observable<Unit> get() = stateChanges.map { }

    override fun getState(): GdprConsentState = state.get()

    override fun setState(state: GdprConsentState) = this.state.set(state)

    /**
     * Nothing is written until the Completable is subscribed to.
     */
    override fun acceptVendorList(list: VendorList): Completable = Completable.fromAction {
        store(list, list.vendorIds, list.purposeIds)
    }

    /**
     * The list's version is still stored, along with empty vendor and purpose sets.
     */
    override fun rejectVendorList(list: VendorList): Completable = Completable.fromAction {
        store(list, emptySet(), emptySet())
    }

    private fun store(list: VendorList, vendors: Set<Int>, purposes: Set<Int>) {
        vendorListVersion.set(list.version.toLong())
        vendorConsents.set(vendors)
        purposeConsents.set(purposes)
    }

    override fun vendorListEvents() = vendorListProvider.listEvents()

    /**
     * Reads the state and purposes once, at call time, and emits that single pair; later changes
     * are not emitted.
     */
    override fun consentAndVendorInfoEvents() = flowOf(getState() to purposeConsents.get())

    override fun clear() {
        vendorListVersion.delete()
        vendorConsents.delete()
        purposeConsents.delete()
        state.delete()
    }
}
