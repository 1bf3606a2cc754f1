/*
 * Bigo Ads fragment that always forwards IAB consent as GDPR consent and forwards it as CCPA
 * consent only when CCPA applies, logging the values it sent.
 */
package com.lorrafen.ads.fragmentation

import adslog.LogRegistry
import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import consent2.ConsentInfo
import java.util.logging.Level
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.ConsentOptions

@Keep
internal class BigoAdsFragment(
    context: Context
) : BaseAdNetworkFragment(AdNetwork.BigoAds, context) {

    override val needConsentInRoW: Boolean = true
    override val iabConsentConsumer: ConsentConsumer<ConsentInfo> = { consent ->
        val isPersonalized = consent.isPersonalized()
        val isDoNotSaleUsPrivacy = when (consent.isCcpaApplicable()) {
            true -> !isPersonalized
            false -> null
        }
        BigoAdSdk.setUserConsent(context, ConsentOptions.GDPR, isPersonalized)

        isDoNotSaleUsPrivacy?.let { isDoNotSale ->
            BigoAdSdk.setUserConsent(context, ConsentOptions.CCPA, !isDoNotSale)
        }
        val log = LogRegistry.adsLog
        if (log.isEnabled) {
            log.logger.log(
                Level.FINE,
                "$adNetwork setPrivacy: setUserConsent($isPersonalized), isDoNotSell($isDoNotSaleUsPrivacy)"
            )
        }
    }
}
