/*
 * AppLovin fragment that maps one allow/deny consent flag onto AppLovin's user-consent and
 * do-not-sell settings and ties testing to the SDK's verbose logging. It also asks for consent
 * outside regulated regions via needConsentInRoW.
 */
package com.lorrafen.ads.fragmentation

import adslog.LogRegistry
import android.content.Context
import androidx.annotation.Keep
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.Mediator
import java.util.logging.Level

@Keep
internal class ApplovinFragment(
    context: Context
) : BaseAdNetworkFragment(AdNetwork.Applovin, context) {

    override val needConsentInRoW: Boolean = true
    /**
     * Both settings come from one flag and are kept opposite: isAllowed=true gives consent true
     * and do-not-sell false. The second argument is ignored.
     */
    override val boolConsentConsumer: BooleanConsentConsumer = { isAllowed, _ ->
        AppLovinPrivacySettings.setHasUserConsent(isAllowed, context)
        AppLovinPrivacySettings.setDoNotSell(!isAllowed, context)
        val log = LogRegistry.adsLog
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "$adNetwork setHasUserConsent($isAllowed)\n    setDoNotSell(${!isAllowed})")
        }
    }

    override val enableTesting: EnableTestingConsumer = {
        val sdk = AppLovinSdk.getInstance(context)
        sdk.settings.setVerboseLogging(it)
    }

    /**
     * Returns 1 when AppLovin itself mediates and 128 for every other mediator. The when lists
     * each Mediator case with no else branch, so a new case must be placed here.
     */
    override fun determineConsentPriority(mediator: Mediator): Int {
        return when (mediator) {
            Mediator.Applovin -> 1
            Mediator.Admob, Mediator.LevelPlay, Mediator.Other -> 128
        }
    }
}
