/*
 * Keeps the easy consent state in one enum preference, UNKNOWN until set, and exposes reads,
 * writes and a stream of later changes.
 */
package easy

import io.reactivex.Observable
import storage.PreferenceStore

enum class EasyConsentState { UNKNOWN, ACCEPTED }

/** The first, simple consent (terms and privacy policy). */
class EasyConsent(store: PreferenceStore) {
    private val state = store.getEnum("easy_consent_state", EasyConsentState.UNKNOWN)

    /**
     * skip(1) drops the first value that the preference stream emits.
     */
    val stateChanges: Observable<EasyConsentState> get() = state.asObservable().skip(1)

    fun getState(): EasyConsentState = state.get()

    fun setState(value: EasyConsentState) = state.set(value)
}
