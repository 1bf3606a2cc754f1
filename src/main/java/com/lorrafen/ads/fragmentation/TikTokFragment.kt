/*
 * Sends consent to the PAG SDK and also records the values it sent in shared static fields. When
 * GDPR applies, GDPR consent is set to 0. When CCPA applies, PA consent is set to 1 if the consent
 * is personalized and 0 if it is not. The two checks are separate, so a call may set one value,
 * both or neither.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.lorrafen.ads.AdNetwork
import consent2.ConsentInfo
import adslog.AdsLog
import java.util.logging.Level

@Keep
internal class TikTokFragment(context: Context) :
    BaseAdNetworkFragment(AdNetwork.TikTok, context) {

    override val iabConsentConsumer: (ConsentInfo) -> Unit = { consentAds: ConsentInfo ->
        if (consentAds.isGdprApplicable()) {
            // The value is 0 whenever GDPR applies, whatever the personalization result is.
            PAGConfig.setGDPRConsent(0)
            gdprConsent = 0
            val logger = AdsLog.logger
            if (logger.isLoggable) {
                logger.javaLogger.log(Level.FINE, "$adNetwork setGDPRConsent(0)")
            }
        }

        if (consentAds.isCcpaApplicable()) {
            // For example, a personalized consent gives 1 and any other consent gives 0.
            val value = when {
                consentAds.isPersonalized() -> 1
                else -> 0
            }
            paConsent = value
            PAGConfig.setPAConsent(value)
            val logger = AdsLog.logger
            if (logger.isLoggable) {
                logger.javaLogger.log(Level.FINE, "$adNetwork setPAConsent($value)")
            }
        }
    }

    /**
     * These are shared by all instances, stay null until the matching branch runs, and can be set
     * only from this class.
     */
    companion object {
        var gdprConsent: Int? = null
            private set
        var paConsent: Int? = null
            private set
    }
}
