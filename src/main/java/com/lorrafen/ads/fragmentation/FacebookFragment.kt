/*
 * Meta Audience Network fragment that sets data processing options from IAB consent. It also ties
 * the debug-build and test-mode flags to the testing toggle.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.facebook.ads.AdSettings
import consent2.ConsentInfo
import java.util.logging.Level
import adslog.LogRegistry

@Keep
internal class FacebookFragment(
    context: Context
) : BaseAdNetworkFragment(AdNetwork.FACEBOOK, context) {

    override val iabConsentConsumer: ConsentConsumer<ConsentInfo> = { onIabConsent(it) }
    override val enableTesting: EnableTestingConsumer = { onEnableTesting(it) }

    private fun onIabConsent(consentAds: ConsentInfo) {
        // The "LDU" option is set only when CCPA applies and this network is not allowed
        // personalization. Every other case, including users outside CCPA, clears the options with
        // an empty array.
        if (consentAds.isCcpaApplicable() && !consentAds.isPersonalized()) {
            AdSettings.setDataProcessingOptions(arrayOf("LDU"), 0, 0)
            val log = LogRegistry.adsLog
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "$adNetwork setDataProcessingOptions: 'LDU', 0, 0")
            }
        } else {
            AdSettings.setDataProcessingOptions(arrayOf())
            val log = LogRegistry.adsLog
            if (log.isEnabled) {
                log.logger.log(Level.FINE, "$adNetwork setDataProcessingOptions: empty array")
            }
        }
    }

    private fun onEnableTesting(enabled: Boolean) {
        AdSettings.setDebugBuild(enabled)
        // Test mode follows the flag exactly, with the same effect as setTestMode(enabled).
        if (enabled) {
            AdSettings.setTestMode(true)
        } else {
            AdSettings.setTestMode(false)
        }
    }
}
