/*
 * Passes consent to the AdSurge privacy configuration. It sets user consent from personalization
 * and, only when CCPA applies, sets a do-not-sell flag. It logs both values.
 */
package com.lorrafen.ads.fragmentation

import adslog.AdsLog
import android.content.Context
import androidx.annotation.Keep
import com.adsurge.adn.ads.AdSurgePrivacyConfiguration
import com.lorrafen.ads.AdNetwork
import consent2.ConsentInfo
import java.util.logging.Level

@Keep
internal class MiniclipFragment(context: Context) :
    BaseAdNetworkFragment(AdNetwork.MiniclipCustom, context) {

    override val iabConsentConsumer: (ConsentInfo) -> Unit = { consentAds: ConsentInfo ->
        val isPersonalized = consentAds.isPersonalized()
        val isDoNotSell = if (consentAds.isCcpaApplicable()) {
            !isPersonalized
        } else {
            null
        }

        AdSurgePrivacyConfiguration.setUserConsent(isPersonalized)
        if (isDoNotSell != null) AdSurgePrivacyConfiguration.setDoNotSell(isDoNotSell)

        val logger = AdsLog.logger
        if (logger.isLoggable) {
            logger.javaLogger.log(
                Level.FINE,
                "$adNetwork setPrivacy: setUserConsent($isPersonalized), isDoNotSell($isDoNotSell)"
            )
        }
    }
}
