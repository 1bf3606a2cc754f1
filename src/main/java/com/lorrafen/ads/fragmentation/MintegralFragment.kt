/*
 * Passes consent to the Mintegral SDK in two separate steps. The first sets the consent status
 * from the context. The second sets do-not-track only when CCPA applies. Each step is wrapped so
 * that an exception causes it to be posted again on the UI thread. A testing switch sets the SDK's
 * DEBUG flag on the UI thread.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context
import androidx.annotation.Keep
import com.applovin.sdk.AppLovinSdkUtils
import com.lorrafen.ads.AdNetwork
import com.mbridge.msdk.MBridgeConstans
import com.mbridge.msdk.out.MBridgeSDKFactory
import consent2.ConsentInfo
import adslog.AdsLog
import java.util.logging.Level

@Keep
internal class MintegralFragment(context: Context) :
    BaseAdNetworkFragment(AdNetwork.Mintegral, context) {

    override val iabConsentConsumer: (ConsentInfo) -> Unit = { consentAds: ConsentInfo ->
        safeCallOnBackgroundThread {
            // This call takes only the context; nothing from consentAds is passed to it.
            val sdk = MBridgeSDKFactory.getMBridgeSDK()
            sdk.setConsentStatus(context)
            val logger = AdsLog.logger
            if (logger.isLoggable) {
                logger.javaLogger.log(Level.FINE, "$adNetwork setConsentStatus(context)")
            }
        }
        safeCallOnBackgroundThread {
            if (consentAds.isCcpaApplicable()) {
                // The flag is the inverse of personalization. For example, a consent that is not
                // personalized sends true.
                val doNotSellStatus = !consentAds.isPersonalized()
                val sdk = MBridgeSDKFactory.getMBridgeSDK()
                sdk.setDoNotTrackStatus(doNotSellStatus)
                val logger = AdsLog.logger
                if (logger.isLoggable) {
                    logger.javaLogger.log(Level.FINE, "$adNetwork setDoNotTrackStatus($doNotSellStatus)")
                }
            }
        }
    }

    override val enableTesting: (Boolean) -> Unit = { enabled: Boolean ->
        AppLovinSdkUtils.runOnUiThread {
            // The static DEBUG flag is written from inside a UI-thread post, not on the calling
            // thread.
            MBridgeConstans.DEBUG = enabled
        }
    }

    // Runs the block on the current thread and retries on the UI thread if it fails
    private fun safeCallOnBackgroundThread(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            // Only Exception subclasses are caught. The retry runs the whole block again on the UI
            // thread, including any part that had already run before the throw.
            AppLovinSdkUtils.runOnUiThread { block() }
        }
    }
}
