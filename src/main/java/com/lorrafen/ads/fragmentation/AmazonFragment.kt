/*
 * Amazon network fragment that supplies a consent consumer built from AmazonIabConsentConsumer and
 * a testing toggle. The toggle waits for Amazon initialization before switching AdRegistration
 * test mode and logging.
 */
package com.lorrafen.ads.fragmentation

import amazon.AmazonConsentConfig
import android.content.Context
import androidx.annotation.Keep
import adscope.AdsScope
import androidx.compose.foundation.text.input.internal.AmazonIabConsentConsumer
import com.amazon.device.ads.AdRegistration
import com.lorrafen.ads.AdNetwork
import consent2.ConsentInfo
import kotlinx.coroutines.launch

@Keep
internal class AmazonFragment(
    context: Context
) : BaseAdNetworkFragment(AdNetwork.Amazon, context) {

    @Suppress("UNCHECKED_CAST")
    override val iabConsentConsumer: ConsentConsumer<ConsentInfo> = AmazonIabConsentConsumer(1) as ConsentConsumer<ConsentInfo>
    override val enableTesting: EnableTestingConsumer = { onEnableTesting(it) }

    companion object {
        @JvmStatic
        fun onIabConsent(consentAds: ConsentInfo) {
            // Consent is not forwarded to Amazon here; only the consent config is touched
            AmazonConsentConfig.mode
        }
    }

    private fun onEnableTesting(enabled: Boolean) {
        // Launched in AdsScope so the caller is not blocked. The toggle is applied only after
        // initCompletable resolves, so a call made before the network finishes initializing waits
        // instead of running early.
        AdsScope.scope.launch {
            initCompletable.await()
            AdRegistration.enableTesting(enabled)
            AdRegistration.enableLogging(enabled)
        }
    }
}
