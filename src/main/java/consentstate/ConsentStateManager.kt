package consentstate

import io.reactivex.Observable
import privacy.PrivacyConsent

/** The state of the basic (ePrivacy) consent, as the GDPR state repair reads it. */
typealias ConsentStateStatus = privacy.PrivacyConsentState

/** The basic consent as the GDPR state repair follows it: its state and each change of it. */
class ConsentStateManager(private val consent: PrivacyConsent) {
    val state: ConsentStateStatus get() = consent.getState()

    val stateUpdates: Observable<Unit> get() = consent.changes
}
