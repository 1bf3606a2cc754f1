/*
 * Sends a CCPA opt-out flag to the Ogury SDK, and only when CCPA applies. For testing, it sets the
 * SDK's log level to DEBUG; otherwise it sets ERROR.
 */
package com.lorrafen.ads.fragmentation

import adslog.AdsLog
import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.ogury.core.OguryLog
import com.ogury.sdk.Ogury
import consent2.ConsentInfo
import java.util.logging.Level

@Keep
internal class OguryFragment(context: Context) :
    BaseAdNetworkFragment(AdNetwork.Ogury, context) {

    override val iabConsentConsumer: (ConsentInfo) -> Unit = { consentAds: ConsentInfo ->
        if (consentAds.isCcpaApplicable()) {
            // The us_optout flag is true when the consent is not personalized.
            Ogury.setPrivacyData(
                context,
                "us_optout",
                !consentAds.isPersonalized()
            )
            val logger = AdsLog.logger
            if (logger.isLoggable) {
                // This repeats the same negation used in the call above, so the log shows exactly
                // the value that was sent.
                val dsValue = !consentAds.isPersonalized()
                logger.javaLogger.log(Level.FINE, "$adNetwork setPrivacyData us_optout = $dsValue")
            }
        }
    }

    override val enableTesting: (Boolean) -> Unit = { enabled: Boolean ->
        val level = when {
            enabled -> OguryLog.Level.DEBUG
            else -> OguryLog.Level.ERROR
        }
        OguryLog.enable(level)
    }
}
