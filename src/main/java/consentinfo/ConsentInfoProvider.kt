package consentinfo

import analytics.ConsentAnalytics
import com.lorrafen.analytics.event.AnalyticsEvent
import consent2.ConsentAdsSnapshot
import consent2.ConsentInfo
import consent2.ConsentManagerImpl
import consent2.PartnerConsent
import eventinfo.EventInfoProvider
import gdpr.GdprConsentState
import partner.PartnerRegistry
import region.Region

/**
 * The consent as the ad networks read it, taken from the engine's state at each call.
 */
class ConsentInfoProvider(private val engine: ConsentManagerImpl, private val partners: PartnerRegistry) : EventInfoProvider {

    /** The consent parameters of the consent screens' events, those of [ConsentAnalytics]. */
    override fun fillParams(builder: AnalyticsEvent.Builder) = ConsentAnalytics(engine.regionDetector).appendParams(builder)

    /** The consent of the ad networks in the region, and under the CCPA applicability, of [partnerConsent]. */
    fun getConsentInfo(partnerConsent: PartnerConsent): ConsentInfo = with(engine) {
        val region = partnerConsent.region
        val gdprState = gdprConsent.getState()
        val iabConsents = gdprConsent.vendorConsents.get()
        val adsAccepted = gdprState == GdprConsentState.ACCEPTED
        ConsentAdsSnapshot(
            region = region,
            ccpaApplies = partnerConsent.isCcpaApplicable(),
            ccpaConsentState = ePrivacyConsent.getState(),
            ccpaString = ePrivacyConsent.usPrivacyString(),
            gdprApplies = region == Region.EU,
            gdprConsentState = gdprState,
            tcfString = adsConsent.settings.consentString().get(),
            gppString = null,
            gppSid = null,
            gdprBoolPartnersConsent = partners.otherNetworks.associateWith { adsAccepted },
            gdprIabPartnersConsent = partners.iabNetworks.mapValues { it.value in iabConsents },
            gppApplies = false,
        )
    }
}
