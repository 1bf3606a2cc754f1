package consent2

import a40.f_2
import agate.CcpaController
import ccpa.CcpaState
import consent.ConsentFlow
import privacy.GdprController
import repository.ConsentRepository
import storage.ConsentStorage
import x30.j

/**
 * Consent manager contract. Consent and ads state are kept in two separate ConsentStorage
 * instances, consentStorage and adsStorage.
 */
interface ConsentManager2 {
    val stateFlow: f_2
    val consentStorage: ConsentStorage
    val adsStorage: ConsentStorage
    val analyticsController: ConsentFlow
    val gdprController: GdprController

    val ccpaController: CcpaController
    val ccpaState: CcpaState
    val consentRepository: ConsentRepository


    fun start(): j
    fun refresh()
    fun resetConsent()
    fun showConsentFlow()
}
