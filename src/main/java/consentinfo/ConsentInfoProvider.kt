package consentinfo

import analytics.ConsentAnalytics
import com.lorrafen.analytics.event.AnalyticsEvent
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import consent2.ConsentAdsSnapshot
import consent2.ConsentAnalyticsState
import consent2.ConsentInfo
import consent2.ConsentManagerImpl
import consent2.PartnerConsent
import eventinfo.EventInfoProvider
import gdpr.GdprConsentState
import partner.PartnerRegistry
import region.Region

/**
 * The consent as the ad networks and analytics partners read it, taken from the engine's state at
 * each call.
 */
class ConsentInfoProvider(private val engine: ConsentManagerImpl, private val partners: PartnerRegistry) : EventInfoProvider {

    /** The consent parameters of the consent screens' events, those of [ConsentAnalytics]. */
    override fun fillParams(builder: AnalyticsEvent.Builder) = ConsentAnalytics(engine.regionDetector).appendParams(builder)

    fun getConsentInfo(): ConsentInfo = with(engine) {
        val region = regionDetector.getRegion()
        val gdprState = gdprConsent.getState()
        val iabConsents = gdprConsent.vendorConsents.get()
        val adsAccepted = gdprState == GdprConsentState.ACCEPTED
        ConsentAdsSnapshot(
            region = region,
            ccpaApplies = region == Region.US,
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

    fun getPartnerConsent(): PartnerConsent = with(engine) {
        val region = regionDetector.getRegion()
        val consents = if (privacyConsent.applies()) {
            AnalyticsData.entries.associateWith { privacyConsent.isConsentGiven(it) }
        } else {
            AnalyticsData.entries.associateWith { true }
        }
        ConsentAnalyticsState(isAdsAccepted(), region, region == Region.US, ePrivacyConsent.getState(), consents)
    }
}
