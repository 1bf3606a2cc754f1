/*
 * Keeps the analytics partners' ePrivacy choices as a state enum and two flag maps, one for
 * consent and one for legitimate interest, in a PreferenceStore through PrivacyConsentSettings.
 * Every write ends in setState, which stores the state and then emits on a serialized subject. The
 * changes and stateChanges streams therefore see only updates made after they subscribe. Whether
 * the stored choices count at all depends on the region that the RegionDetector holds.
 */
package privacy

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListConsent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import region.Region
import region.RegionDetector
import storage.PreferenceStore

enum class PrivacyConsentState { UNKNOWN, ACCEPTED, REJECTED }

typealias PrivacyState = PrivacyConsentState

class AnalyticsConfig(val analyticsList: List<AnalyticsData> = AnalyticsData.analyticsList)

class PrivacyConsentSettings(store: PreferenceStore) {
    /**
     * Both maps are keyed by AnalyticsData constant names; a stored name that no constant matches
     * is dropped on read.
     */
    private val consent = store.getFlagMap("privacy_consent", AnalyticsData::class.java)
    private val legInt = store.getFlagMap("privacy_leg_int", AnalyticsData::class.java)
    val state = store.getEnum("privacy_state", PrivacyConsentState.UNKNOWN)

    fun consentPreference() = consent
    fun legIntPreference() = legInt
}

/** ePrivacy consent for the analytics partners; it applies in the EU. */
class PrivacyConsent(store: PreferenceStore, private val regionDetector: RegionDetector) {
    val settings = PrivacyConsentSettings(store)
    val analyticsConfig = AnalyticsConfig()
    /**
     * Being serialized, the subject may be sent to from several threads at once.
     */
    private val changesSubject = PublishSubject.create<Unit>().toSerialized()

    /** Each change of the state or of the choices. */
    val changes: Observable<Unit> = changesSubject.hide()
    /**
     * Reads the state when each change arrives and emits nothing at subscription, because a
     * PublishSubject replays nothing.
     */
    val stateChanges: Observable<PrivacyConsentState> get() = changes.map { getState() }

    /**
     * Only EU counts; with the region still UNKNOWN this is false, so partnerConsents reports
     * every partner as allowed.
     */
    fun applies(): Boolean = regionDetector.getRegion() == Region.EU

    fun isApplicable(): Boolean = applies()

    fun getState(): PrivacyConsentState = settings.state.get()

    fun setState(state: PrivacyConsentState) {
        // The state is stored before the emit, so a listener that calls getState sees the new
        // value.
        settings.state.set(state)
        changesSubject.onNext(Unit)
    }

    fun getConsentData(): AnalyticsListConsent =
        AnalyticsListConsent(settings.consentPreference().get(), settings.legIntPreference().get())

    fun applyConsent(state: PrivacyConsentState, consent: AnalyticsListConsent) {
        // Both maps are written before setState, so listeners that read the choices after the
        // single emit see all of them.
        settings.consentPreference().set(consent.consent)
        settings.legIntPreference().set(consent.legitimateInterest)
        setState(state)
    }

    /** Accepts every partner. */
    fun grant() {
        val list = analyticsConfig.analyticsList
        // Partners without legitimate interest go into the consent map and the others into the
        // legitimate-interest map, each set to true.
        applyConsent(
            PrivacyConsentState.ACCEPTED,
            AnalyticsListConsent(
                list.filter { !it.legitimateInterest }.associateWith { true },
                list.filter { it.legitimateInterest }.associateWith { true },
            )
        )
    }

    /** Tells the listeners that the stored choices were reset. */
    fun reset() {
        changesSubject.onNext(Unit)
    }

    /** Each analytics partner's consent: the stored choice where this consent applies, allowed elsewhere. */
    fun partnerConsents(): Map<AnalyticsData, Boolean> =
        AnalyticsData.entries.associateWith { !applies() || isConsentGiven(it) }

    fun isConsentGiven(data: AnalyticsData): Boolean {
        val choices = getConsentData()
        // A partner counts as consented when either map holds true for it; a partner missing from
        // both maps counts as not consented.
        return choices.consent[data] == true || choices.legitimateInterest[data] == true
    }
}
