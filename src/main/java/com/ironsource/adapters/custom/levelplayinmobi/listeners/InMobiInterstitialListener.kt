/*
 * Translates InMobi interstitial events into InterstitialAdListener calls, and logs the placement
 * id at verbose level for each event. Load results become load success or failure, with failures
 * sorted into no-fill or internal errors. Display events become show success or failure. An
 * impression becomes opened then started, a dismissal becomes closed, and a click becomes clicked.
 * The user-left-application, will-display and rewards events are not forwarded.
 */
package com.ironsource.adapters.custom.levelplayinmobi.listeners

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.utils.ErrorBuilder

class InMobiInterstitialListener(private val listener: InterstitialAdListener, private val placementId: String) : InterstitialAdEventListener() {

    override fun onAdDismissed(inMobiInterstitial: InMobiInterstitial) {
        IronLog.ADAPTER_CALLBACK.verbose("placement_id = $placementId")
        listener.onAdClosed()
    }

    override fun onAdDisplayFailed(inMobiInterstitial: InMobiInterstitial) {
        IronLog.ADAPTER_CALLBACK.verbose("placement_id = $placementId")
        // InMobi passes no reason for this failure, so the error is built only from the placement
        // id and the ad unit label.
        val ironsourceError = ErrorBuilder.buildShowFailedError(placementId, "Interstitial")
        listener.onAdShowFailed(ironsourceError.errorCode, ironsourceError.errorMessage)
    }

    override fun onAdDisplayed(inMobiInterstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
        IronLog.ADAPTER_CALLBACK.verbose("placement_id = $placementId")
        listener.onAdShowSuccess()
    }

    /**
     * Logged only; nothing is forwarded to the listener.
     */
    override fun onUserLeftApplication(inMobiInterstitial: InMobiInterstitial) {
        IronLog.ADAPTER_CALLBACK.verbose("placement_id = $placementId")
    }

    override fun onAdClicked(inMobiInterstitial: InMobiInterstitial, params: Map<Any, Any>?) {
        IronLog.ADAPTER_CALLBACK.verbose("placement_id = $placementId")
        listener.onAdClicked()
    }

    override fun onAdImpression(inMobiInterstitial: InMobiInterstitial) {
        IronLog.ADAPTER_CALLBACK.verbose("placement_id = $placementId")
        // The impression event, not onAdDisplayed, drives these two calls, always in the order
        // opened then started.
        listener.onAdOpened()
        listener.onAdStarted()
    }

    override fun onAdLoadFailed(inMobiInterstitial: InMobiInterstitial, inMobiAdRequestStatus: InMobiAdRequestStatus) {
        IronLog.ADAPTER_CALLBACK.verbose("placement_id = $placementId")
        // A status with message "No fill" and code NO_FILL gives "No fill( NO_FILL )". Only
        // NO_FILL maps to the no-fill type with the fixed code 1158. Every other status is
        // internal and takes its code from buildLoadFailedError.
        val errorMessage = "${inMobiAdRequestStatus.message}( ${inMobiAdRequestStatus.statusCode} )"
        // if there is no fill then set type as No Fill
        val (adapterErrorType, ironsourceError) = if (inMobiAdRequestStatus.statusCode == InMobiAdRequestStatus.StatusCode.NO_FILL) {
            (AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL to IronSourceError(1158, errorMessage))
        } else {
            (AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL to ErrorBuilder.buildLoadFailedError(errorMessage))
        }

        // The error is logged at error level, and then the same code and message go to the
        // listener.
        IronLog.ADAPTER_CALLBACK.error("adapterError = $ironsourceError")
        listener.onAdLoadFailed(adapterErrorType, ironsourceError.errorCode, ironsourceError.errorMessage)
    }

    override fun onAdLoadSucceeded(inMobiInterstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
        IronLog.ADAPTER_CALLBACK.verbose("placement_id = $placementId")
        listener.onAdLoadSuccess()
    }

    override fun onRewardsUnlocked(inMobiInterstitial: InMobiInterstitial, rewards: Map<Any, Any>?) {
        // No implementation
    }

    /**
     * Logged only; show success waits for onAdDisplayed.
     */
    override fun onAdWillDisplay(inMobiInterstitial: InMobiInterstitial) {
        IronLog.ADAPTER_CALLBACK.verbose("placement_id = $placementId")
    }
}
