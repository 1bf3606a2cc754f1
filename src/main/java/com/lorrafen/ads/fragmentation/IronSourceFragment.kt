/*
 * Passes consent to the ad SDK through LevelPlay and turns adapter debugging on or off for
 * testing. When CCPA applies, it also sets the do_not_sell metadata. It sets a consent priority
 * that depends on which mediator is in use.
 */
package com.lorrafen.ads.fragmentation

import adslog.AdsLog
import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.Mediator
import com.unity3d.mediation.LevelPlay
import consent2.ConsentInfo
import java.util.logging.Level

@Keep
internal class IronSourceFragment(context: Context) :
    BaseAdNetworkFragment(AdNetwork.IronSource, context) {

    override val iabConsentConsumer: (ConsentInfo) -> Unit = { consentAds: ConsentInfo ->
        val isPersonalized = consentAds.isPersonalized()
        LevelPlay.setConsent(isPersonalized)
        if (consentAds.isCcpaApplicable()) {
            // The metadata takes a string that is the inverse of personalization. For example, a
            // personalized consent gives "false".
            val dsValue = if (isPersonalized) "false" else "true"
            LevelPlay.setMetaData("do_not_sell", dsValue)
            val logger = AdsLog.logger
            if (logger.isLoggable) {
                logger.javaLogger.log(Level.FINE, "$adNetwork setMetaData do_not_sell $dsValue")
            }
        }
    }

    override val enableTesting: (Boolean) -> Unit = { enabled: Boolean ->
        LevelPlay.setAdaptersDebug(enabled)
    }

    /**
     * LevelPlay as mediator gives 128 and every other mediator gives 1. Because this `when` has no
     * else branch, a new Mediator value must be added here before the code compiles.
     */
    override fun determineConsentPriority(mediator: Mediator) = when (mediator) {
        Mediator.LevelPlay -> 128
        Mediator.Other, Mediator.Applovin, Mediator.Admob -> 1
    }
}
