package ccpa

import io.reactivex.Observable
import region.Region
import region.RegionDetector
import storage.PreferenceStore

/** CCPA: REJECTED is the user's opt-out of the sale of data; ACCEPTED is consent to it. */
enum class CcpaConsentState {
    UNKNOWN, ACCEPTED, REJECTED;

    val optedOut: Boolean get() = this == REJECTED
    val consented: Boolean get() = this == ACCEPTED
}

class CcpaConsentSettings(store: PreferenceStore) {
    private val state = store.getEnum("ccpa_state", CcpaConsentState.UNKNOWN)

    fun statePreference() = state
}

/** CCPA consent; it applies in the US. */
class CcpaConsent(store: PreferenceStore, private val regionDetector: RegionDetector) {
    val settings = CcpaConsentSettings(store)

    fun isConsentActive(): Boolean = regionDetector.getRegion() == Region.US

    val stateChanges: Observable<CcpaConsentState> get() = settings.statePreference().asObservable().skip(1)
    val changes: Observable<Unit> get() = stateChanges.map { }

    fun getState(): CcpaConsentState = settings.statePreference().get()

    fun setState(state: CcpaConsentState) = settings.statePreference().set(state)

    /** The IAB US privacy string: version 1, notice given, opt-out as chosen, LSPA not signed. */
    fun usPrivacyString(): String? =
        if (getState() == CcpaConsentState.UNKNOWN) null else "1Y${if (getState().optedOut) "Y" else "N"}N"
}
