/*
 * Holds consent for the Inneractive SDK until setup is done, then passes GDPR, TCF and US privacy
 * values to it and sets the SDK's log level. A consent that arrives before initialization is kept
 * in one field. A coroutine started at construction waits for initialization and then runs it
 * through the same consumer.
 */
package com.lorrafen.ads.fragmentation

import adslog.AdsLog
import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.lorrafen.ads.AdNetwork
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import consent2.ConsentInfo
import adscope.AdsScope
import kotlinx.coroutines.launch
import java.util.logging.Level

@Keep
internal class InneractiveFragment(context: Context) :
    BaseAdNetworkFragment(AdNetwork.Inneractive, context) {

    // Consent received before initialization, applied once initialization completes
    private var consentAds: ConsentInfo? = null

    /**
     * Before initialization the consent is only stored, and a later call overwrites an earlier
     * one, so only the newest pending consent is applied.
     */
    override val iabConsentConsumer: (ConsentInfo) -> Unit =
        iabConsentConsumer@{ consentAds: ConsentInfo ->
            if (!isInitialized) {
                this@InneractiveFragment.consentAds = consentAds
                return@iabConsentConsumer
            }

            val isPersonalized = consentAds.isPersonalized()

            // All three setters run on each call, taking the values straight from the consent
            // object.
            InneractiveAdManager.setGdprConsent(isPersonalized)
            InneractiveAdManager.setGdprConsentString(consentAds.tcfString)
            InneractiveAdManager.setUSPrivacyString(consentAds.ccpaString)

            val logger = AdsLog.logger
            // The message is built only when the logger accepts output, so no string work is done
            // when logging is off.
            if (logger.isLoggable) {
                logger.javaLogger.log(
                    Level.FINE,
                    "$adNetwork setGdprConsent($isPersonalized)" +
                            "\n      setGdprConsentString(${consentAds.tcfString})" +
                            "\n      setUSPrivacyString(${consentAds.ccpaString})"
                )
            }
        }

    override val enableTesting: (Boolean) -> Unit = { enabled: Boolean ->
        when {
            // Testing mode gives verbose SDK logs; otherwise only errors are logged.
            enabled -> InneractiveAdManager.setLogLevel(Log.VERBOSE)
            else -> InneractiveAdManager.setLogLevel(Log.ERROR)
        }
    }

    init {
        AdsScope.scope.launch {
            initCompletable.await()
            // This runs after initCompletable completes; if no consent came in before that, the
            // field is null and nothing is applied.
            consentAds?.let { iabConsentConsumer(it) }
            // The pending value is cleared after it is applied, so it cannot be applied a second
            // time.
            consentAds = null
        }
    }
}
