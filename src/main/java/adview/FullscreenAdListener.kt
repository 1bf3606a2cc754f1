/*
 * Declares the callbacks of a fullscreen in-house ad. Unlike the view listener, its click
 * callbacks carry no view. Load, close and content events pass the FullscreenAd, whose flag tells
 * whether it played to the end.
 */
package adview

import adclick.ClickCallback
import aderror.AdError
import model.ExpandedContent

/** Events of a fullscreen in-house ad. */
interface FullscreenAdListener {
    fun onShown()
    fun onAdExpired(error: AdError)
    fun onAdShowFailed(error: AdError)
    fun onAdLoadFailed(error: AdError)
    fun onAdLoaded(ad: FullscreenAd)
    fun onExternalClick(url: String, clickCallback: ClickCallback)
    fun onUrlClick(url: String, clickCallback: ClickCallback)
    fun onInAppClick(url: String, clickCallback: ClickCallback)
    fun onAdClosed(ad: FullscreenAd)
    fun onShowContent(ad: FullscreenAd, content: ExpandedContent)
}
