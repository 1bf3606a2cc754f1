/*
 * Bridges view-ad events from the ad SDK's AdListener to a ViewAdCallback. Load, show and expiry
 * events pass straight through, and SDK errors are converted first. Every click kind first reports
 * onAdClicked, then opens the URL with the view's context. Expanded content is presented against a
 * resolved host context instead.
 */
package ads.callback

import actions.UrlActions
import adclick.ClickCallback
import aderror.AdError
import adview.AdListener
import adview.AdView
import callbacks.ViewAdCallback
import common.ContextUtils
import model.ExpandedContent
import presenter.ContentPresenter
import utils.ErrorConverter

class AdListenerAdapter(
    val listener: ViewAdCallback
) : AdListener {

    override fun onEvent(event: String) {

    }

    override fun onClose() {
    }

    override fun onAdExpired(error: AdError) {
        listener.onAdExpired()
    }

    override fun onAdLoaded(view: AdView) {
        listener.onAdLoaded(view)
    }

    /**
     * The SDK AdError is passed through ErrorConverter so the callback only ever receives the
     * converted type.
     */
    override fun onAdLoadFailed(error: AdError) {
        val converted = ErrorConverter.convert(error)
        listener.onAdLoadFailed(converted)
    }

    override fun onUrlClick(view: AdView, url: String, callback: ClickCallback) {
        listener.onAdClicked()
        // Wrapping the SDK ClickCallback in FullscreenClickHandler lets the opener report the
        // click outcome back to the SDK.
        UrlActions.openUrl(view.context, url, FullscreenClickHandler(callback))
    }

    override fun onExternalClick(view: AdView, url: String, callback: ClickCallback) {
        listener.onAdClicked()
        val context = view.context
        val handler = FullscreenClickHandler(callback)
        // External and in-app clicks parse the raw URL first and use a fixed opener, while
        // onUrlClick leaves the choice of opener to UrlActions.openUrl.
        UrlActions.externalOpener.open(context, UrlActions.parseUrl(url), handler)
    }

    override fun onInAppClick(view: AdView, url: String, callback: ClickCallback) {
        listener.onAdClicked()
        val context = view.context
        val handler = FullscreenClickHandler(callback)
        UrlActions.inAppOpener.open(context, UrlActions.parseUrl(url), handler)
    }

    override fun onShowContent(view: AdView, content: ExpandedContent) {
        // Prefers the view's host context over its own context; if resolveContext returns null,
        // nothing is presented and no error is reported.
        ContextUtils.resolveContext(view.getHostContext() ?: view.context, view)?.let {
            ContentPresenter.present(it, content)
        }
    }

    override fun onShown() {
        listener.onAdShown()
    }

    override fun onAdShowFailed(error: AdError) {
        listener.onAdShowFailed(ErrorConverter.convert(error))
    }
}
