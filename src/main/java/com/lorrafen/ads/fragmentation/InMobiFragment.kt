/*
 * InMobi fragment that maps the testing toggle to the SDK log level and forwards only the CCPA
 * do-not-sell signal from IAB consent.
 */
package com.lorrafen.ads.fragmentation

import adslog.LogRegistry
import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.inmobi.compliance.InMobiPrivacyCompliance
import com.inmobi.sdk.InMobiSdk
import consent2.ConsentInfo
import java.util.logging.Level

@Keep
internal class InMobiFragment(
    context: Context
) : BaseAdNetworkFragment(AdNetwork.InMobi, context) {

    override val enableTesting: EnableTestingConsumer = { onEnableTesting(it) }
    override val iabConsentConsumer: ConsentConsumer<ConsentInfo> = { onIabConsent(it) }

    private fun onEnableTesting(enabled: Boolean) {
        // Disabling testing does not silence logs; it lowers them to ERROR level.
        InMobiSdk.setLogLevel(if (enabled) InMobiSdk.LogLevel.DEBUG else InMobiSdk.LogLevel.ERROR)
    }

    private fun onIabConsent(consentAds: ConsentInfo) {
        // Outside CCPA nothing is sent, and no GDPR value is passed here at all. Inside CCPA,
        // do-not-sell is the inverse of this network's personalization.
        if (consentAds.isCcpaApplicable()) {
            InMobiPrivacyCompliance.setDoNotSell(!consentAds.isPersonalized())
            val log = LogRegistry.adsLog
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "$adNetwork setDoNotSell(${!consentAds.isPersonalized()})")
            }
        }
    }
}
