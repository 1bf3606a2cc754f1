package gdpr

import prefs.Preference
import storage.PreferenceStore

/** The stored GDPR consent state, as GdprConsent keeps it in the same store. */
class GdprConsentSettings(store: PreferenceStore) {
    private val state = store.getEnum("gdpr_state", GdprConsentState.UNKNOWN)

    fun getState(): Preference<GdprConsentState> = state
}
