package consent2

import ads.AdsConsent
import agate.AgateApi
import ccpa.CcpaConsent
import gdpr.GdprConsentApi
import io.reactivex.Completable
import io.reactivex.Observable
import privacy.PrivacyConsent
import storage.DataStorage

/**
 * Consent manager contract. Consent and ads state are kept in two separate DataStorage
 * instances, consentStorage and adsStorage.
 */
interface ConsentManagerApi {
    fun getStateFlow(): Observable<ConsentStep>
    fun getConsentStorage(): DataStorage
    fun getAdsStorage(): DataStorage
    fun getAnalyticsController(): GdprConsentApi
    fun getGdprController(): PrivacyConsent

    fun getCcpaController(): AgateApi
    fun getCcpaState(): CcpaConsent
    fun getConsentRepository(): AdsConsent


    fun start(): Completable
    fun refresh()
    fun resetConsent()
    fun showConsentFlow()
}
