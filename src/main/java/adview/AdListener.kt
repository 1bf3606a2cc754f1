/*
 * Declares the callbacks an in-house ad view raises for loading, showing, clicks, expanded
 * content, expiry and closing. Each click callback hands over a ClickCallback, through which the
 * receiver reports whether the url opened.
 */
package adview

import adclick.ClickCallback
import aderror.AdError
import model.ExpandedContent

/** Events of an in-house ad view. */
interface AdListener {
    fun onEvent(event: String)
    fun onClose()
    fun onAdExpired(error: AdError)
    fun onAdLoaded(view: AdView)
    fun onAdLoadFailed(error: AdError)
    fun onUrlClick(view: AdView, url: String, callback: ClickCallback)
    fun onExternalClick(view: AdView, url: String, callback: ClickCallback)
    fun onInAppClick(view: AdView, url: String, callback: ClickCallback)
    fun onShowContent(view: AdView, content: ExpandedContent)
    fun onShown()
    fun onAdShowFailed(error: AdError)
}
