/*
 * Keeps the personalised-ads consent in a preference store. The settings class binds each stored
 * key to a preference, and AdsConsent changes the state together with the accepted date. Accepting
 * stamps the current time in milliseconds. Rejecting deletes the date, so no date remains after a
 * reject.
 */
package ads

import storage.PreferenceStore

enum class AdsConsentState { UNKNOWN, ACCEPTED, REJECTED }

class AdsConsentSettings(store: PreferenceStore) {
    /**
     * UNKNOWN is the default passed for this stored enum.
     */
    private val state = store.getEnum("ads_state", AdsConsentState.UNKNOWN)
    private val acceptedDate = store.getLong("ads_accepted_date")
    private val consentString = store.getString("ads_consent_string")
    private val version = store.getLong("ads_version")
    private val vendorConsents = store.getIntSet("ads_vendor_consents")
    private val purposeConsents = store.getIntSet("ads_purpose_consents")
    private val legIntVendors = store.getIntSet("ads_leg_int_vendors")
    private val legIntPurposes = store.getIntSet("ads_leg_int_purposes")

    fun statePreference() = state
    fun acceptedDate() = acceptedDate
    fun consentString() = consentString
    fun getVersion() = version
    fun vendorConsents() = vendorConsents
    fun purposeConsents() = purposeConsents
    fun legIntVendors() = legIntVendors
    fun legIntPurposes() = legIntPurposes
}

/** The ads consent (personalised ads): accepted or rejected, and when. */
class AdsConsent(store: PreferenceStore) {
    val settings = AdsConsentSettings(store)

    fun getState(): AdsConsentState = settings.statePreference().get()

    fun setState(state: AdsConsentState) = settings.statePreference().set(state)

    /**
     * Declared suspend although nothing here suspends, so callers still need a coroutine.
     */
    suspend fun accept() {
        settings.acceptedDate().set(System.currentTimeMillis())
        setState(AdsConsentState.ACCEPTED)
    }

    suspend fun reject() {
        settings.acceptedDate().delete()
        setState(AdsConsentState.REJECTED)
    }
}
