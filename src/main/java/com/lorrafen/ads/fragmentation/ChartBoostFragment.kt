/*
 * ChartBoost fragment that turns one personalization flag into ChartBoost GDPR and CCPA data-use
 * consent objects. Its second argument decides which of them reach the SDK, and each case is
 * logged.
 */
package com.lorrafen.ads.fragmentation

import adslog.LogRegistry
import android.content.Context
import androidx.annotation.Keep
import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.privacy.model.CCPA
import com.chartboost.sdk.privacy.model.GDPR
import com.lorrafen.ads.AdNetwork
import java.util.logging.Level

@Keep
internal class ChartBoostFragment(
    context: Context
) : BaseAdNetworkFragment(AdNetwork.ChartBoost, context) {

    override val boolConsentConsumer: BooleanConsentConsumer = { isPersonalized, iabVendorId ->
        val gdpr = GDPR(if (isPersonalized) GDPR.GDPR_CONSENT.BEHAVIORAL else GDPR.GDPR_CONSENT.NON_BEHAVIORAL)
        val ccpa = CCPA(if (!isPersonalized) CCPA.CCPA_CONSENT.OPT_OUT_SALE else CCPA.CCPA_CONSENT.OPT_IN_SALE)

        // 2: GDPR and CCPA consent, 1: GDPR consent only, otherwise nothing is passed
        when (iabVendorId) {
            2 -> {
                Chartboost.addDataUseConsent(context, gdpr)
                Chartboost.addDataUseConsent(context, ccpa)
                val log = LogRegistry.adsLog
                if (log.isEnabled) {
                    log.logger.log(
                        Level.FINE,
                        "$adNetwork setPrivacy: setUserConsent($isPersonalized), isDoNotSell(${!isPersonalized})"
                    )
                }
            }
            1 -> {
                Chartboost.addDataUseConsent(context, gdpr)
                val log = LogRegistry.adsLog
                if (log.isEnabled) {
                    log.logger.log(Level.FINE, "$adNetwork setPrivacy: setUserConsent($isPersonalized)")
                }
            }
            else -> {
                // Any other value, including 0 or negatives, passes nothing to ChartBoost and only
                // logs the skip.
                val log = LogRegistry.adsLog
                if (log.isEnabled) {
                    log.logger.log(Level.FINE, "$adNetwork setPrivacy: SKIP...")
                }
            }
        }
    }
}
