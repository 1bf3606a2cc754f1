package callbacks

import common.LoadError

/** What a fullscreen in-house ad reports to its owner. */
interface FullscreenAdCallback {
    fun onAdLoaded()
    fun onAdLoadFailed(error: LoadError)
    fun onAdShown()
    fun onAdShowFailed(error: LoadError)
    fun onAdClicked()
    fun onAdExpired()
    fun onAdFinished()
    fun onAdClosed()
}
