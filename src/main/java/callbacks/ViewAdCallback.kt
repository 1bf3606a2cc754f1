package callbacks

import android.view.View
import common.LoadError

/** What a banner-like in-house ad reports to its owner. */
interface ViewAdCallback {
    fun onAdLoaded(view: View)
    fun onAdLoadFailed(error: LoadError)
    fun onAdShown()
    fun onAdShowFailed(error: LoadError)
    fun onAdClicked()
    fun onAdExpired()
}
