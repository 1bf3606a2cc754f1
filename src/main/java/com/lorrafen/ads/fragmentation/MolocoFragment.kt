/*
 * Sends consent to the Moloco SDK as a privacy settings object in which only the do-not-sell field
 * is filled in. It switches the SDK's logging on or off for testing.
 */
package com.lorrafen.ads.fragmentation

import adslog.AdsLog
import android.content.Context
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.privacy.MolocoPrivacy
import consent2.ConsentInfo
import java.util.logging.Level

@Keep
internal class MolocoFragment(context: Context) :
    BaseAdNetworkFragment(AdNetwork.Moloco, context) {

    override val enableTesting: (Boolean) -> Unit = { enabled: Boolean ->
        MolocoLogger.setLogEnabled(enabled)
    }

    override val iabConsentConsumer: (ConsentInfo) -> Unit = { consentAds: ConsentInfo ->
        val isPersonalized = consentAds.isPersonalized()
        val isDoNotSell: Boolean? = if (consentAds.isCcpaApplicable()) {
            !isPersonalized
        } else {
            null
        }

        MolocoPrivacy.setPrivacy(
            MolocoPrivacy.PrivacySettings(
                null,
                null,
                isDoNotSell
            )
        )

        val logger = AdsLog.logger
        if (logger.isLoggable) {
            logger.javaLogger.log(
                Level.FINE,
                "$adNetwork setPrivacy isDoNotSell($isDoNotSell), isUserConsent(null), isAgeRestrictedUser(null)"
            )
        }
    }
}
