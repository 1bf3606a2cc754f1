/*
 * Adapts SDK callbacks for fullscreen ads to a FullscreenAdCallback, with an optional
 * RewardListener. The constructor context opens click URLs, because these callbacks carry no view.
 * Closing the ad is where rewards are decided: the ad's completed flag controls whether the reward
 * and finish events fire before the close event. Expanded content uses the ad view's host context
 * when one exists.
 */
package ads.callback

import actions.UrlActions
import adclick.ClickCallback
import aderror.AdError
import adview.FullscreenAd
import adview.FullscreenAdListener
import android.content.Context
import callbacks.FullscreenAdCallback
import common.ContextUtils
import model.ExpandedContent
import presenter.ContentPresenter
import reward.RewardListener
import reward.RewardNotifier
import utils.ErrorConverter

/**
 * The callback may be null for ads without a reward, and then only onAdFinished signals
 * completion.
 */
class FullscreenListenerAdapter(
    val context: Context,
    val listener: FullscreenAdCallback,
    val callback: RewardListener?
) : FullscreenAdListener {

    override fun onShown() {
        listener.onAdShown()
    }

    override fun onAdExpired(error: AdError) {
        listener.onAdExpired()
    }

    override fun onAdShowFailed(error: AdError) {
        listener.onAdShowFailed(ErrorConverter.convert(error))
    }

    override fun onAdLoadFailed(error: AdError) {
        listener.onAdLoadFailed(ErrorConverter.convert(error))
    }

    override fun onAdLoaded(ad: FullscreenAd) {
        listener.onAdLoaded()
    }

    override fun onExternalClick(url: String, clickCallback: ClickCallback) {
        listener.onAdClicked()
        val handler = FullscreenClickHandler(clickCallback)
        UrlActions.externalOpener.open(context, UrlActions.parseUrl(url), handler)
    }

    override fun onUrlClick(url: String, clickCallback: ClickCallback) {
        listener.onAdClicked()
        UrlActions.openUrl(context, url, FullscreenClickHandler(clickCallback))
    }

    override fun onInAppClick(url: String, clickCallback: ClickCallback) {
        listener.onAdClicked()
        val handler = FullscreenClickHandler(clickCallback)
        UrlActions.inAppOpener.open(context, UrlActions.parseUrl(url), handler)
    }

    override fun onAdClosed(ad: FullscreenAd) {
        // The completed flag is read once at close time, so what happens to it later has no effect
        // on this close.
        val isCompleted = ad.completed.get()
        if (isCompleted) {
            // The reward notification is posted to the main thread, so it may run after
            // onAdFinished and onAdClosed have already returned.
            callback?.let { ContextUtils.runOnMainThread(RewardNotifier(it)) }
            // For a completed ad the order is onAdFinished and then onAdClosed; an incomplete ad
            // gets only onAdClosed.
            listener.onAdFinished()
        }
        listener.onAdClosed()
    }

    override fun onShowContent(ad: FullscreenAd, content: ExpandedContent) {
        val adView = ad.adView
        // The fallback order is the host context of the ad view, then the view's own context, then
        // the adapter's context if there is no ad view.
        val viewContext = adView?.let { it.getHostContext() ?: it.context }
        ContextUtils.resolveContext(viewContext ?: context, null)?.let {
            ContentPresenter.present(it, content)
        }
    }
}
