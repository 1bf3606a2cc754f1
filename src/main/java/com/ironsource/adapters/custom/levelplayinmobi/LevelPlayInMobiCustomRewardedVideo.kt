/*
 * Connects the mediation rewarded-video ad unit to an InMobi interstitial object. The companion's
 * loadRewardedAd builds the InMobi ad through InMobiMedia with an InMobiRewardedListener, stores
 * it on the given instance, applies the extras from LevelPlayInMobiCustomAdapter and starts the
 * load. Load results arrive later through that listener. showAd and isAdAvailable read only the
 * stored ad, so they report nothing ready until loadRewardedAd has run for the same instance.
 */
package com.ironsource.adapters.custom.levelplayinmobi

import android.app.Activity

import androidx.annotation.Keep

import com.inmobi.ads.InMobiInterstitial
import com.ironsource.adapters.custom.levelplayinmobi.listeners.InMobiRewardedListener
import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.mediationsdk.model.NetworkSettings
import com.ironsource.mediationsdk.utils.ErrorBuilder

@Keep
class LevelPlayInMobiCustomRewardedVideo(networkSettings: NetworkSettings): BaseRewardedVideo<LevelPlayInMobiCustomAdapter>(networkSettings) {

    /**
     * Written only by loadRewardedAd and null until then, so isAdAvailable returns false and
     * showAd reports a failure.
     */
    private var inMobiInterstitial: InMobiInterstitial? = null

    companion object {

        // Creates the InMobi ad for the placement, applies the extras and starts loading it
        @JvmStatic
        fun loadRewardedAd(
            customRewardedVideo: LevelPlayInMobiCustomRewardedVideo, activity: Activity, placementID: Long?,
            inMobiRewardedListener: InMobiRewardedListener, rewardedVideoAdListener: RewardedVideoAdListener) {
            // This call sits outside the try, so anything getInterstitial throws goes to the
            // caller instead of onAdLoadFailed.
            customRewardedVideo.inMobiInterstitial = InMobiMedia.getInterstitial(activity, placementID, inMobiRewardedListener)
            IronLog.ADAPTER_API.verbose("loadRewarded InMobi ad with placement:<$placementID>")
            try {
                val extrasMap = LevelPlayInMobiCustomAdapter.getExtrasMap()
                customRewardedVideo.inMobiInterstitial?.setExtras(extrasMap)
                customRewardedVideo.inMobiInterstitial?.load()
            } catch (exception: Exception) {
                val error = ErrorBuilder.buildLoadFailedError("InMobiAdapter loadRewarded exception ${exception.message}")
                rewardedVideoAdListener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, error.errorCode, error.errorMessage)
            }
        }
    }

    override fun loadAd(adData: AdData, activity: Activity, rewardedVideoListener: RewardedVideoAdListener) {
        // No implementation
    }

    override fun showAd(adData: AdData, rewardedVideoListener: RewardedVideoAdListener) {
        // False when no ad is stored or InMobi reports it is not ready. In that case the failure
        // with code 508 is reported at once, on the calling thread.
        if (isAdAvailable(adData)) {
            LevelPlay.postOnUIThread {
                inMobiInterstitial?.show()
            }
        } else {
            IronLog.ADAPTER_API.error("isReady condition failed")
            rewardedVideoListener.onAdShowFailed(508, "Ad not ready")
        }
    }

    override fun isAdAvailable(adData: AdData): Boolean {
        return inMobiInterstitial?.isReady ?: false
    }
}
