/*
 * Web dialog that can withhold its reward and the page's call-to-action until a countdown ends.
 * For rewarded campaigns, a RewardedTimer fed the web view load states drives the close button's
 * progress ring and countdown. When it completes, the reward is granted once and the user may
 * close. Otherwise the close button shows at once. Page JavaScript reaches onClick through the
 * bridge, which passes clicks only once clicking is allowed.
 */
package com.lorrafen.crosspromo.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import com.lorrafen.crosspromo.model.Campaign
import com.lorrafen.crosspromo.utils.RewardedTimer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.disposables.DisposableHelper

private const val WEB_JAVASCRIPT_BRIDGE = "Android"

internal abstract class BaseRewardedWebDialog<CampaignT : Campaign> :
    BaseWebViewDialog<CampaignT>() {

    private val compositeDisposable = CompositeDisposable()

    private var wasRewarded: Boolean = false
    private var rewardedTimer: RewardedTimer? = null
    private val closeTimer: Long
        get() = campaign.closeTimerSeconds

    /**
     * A rewarded campaign blocks clicks until the reward is granted; a non-rewarded campaign
     * allows them at once.
     */
    private val canClick: Boolean
        get() = !campaign.isRewarded || wasRewarded

    private val canReward: Boolean
        get() = campaign.isRewarded && !wasRewarded

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps can't cancel the dialog until onReward turns this back on.
        isCancelable = false
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        rewardedTimer?.let { DisposableHelper.dispose(it.disposable) }
        rewardedTimer = null
    }

    @SuppressLint("AddJavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView?.addJavascriptInterface(JavascriptBridge(), WEB_JAVASCRIPT_BRIDGE)

        if (campaign.isRewarded) {
            buttonClose.visibility = View.VISIBLE
            buttonClose.progressPercent = 100
            buttonClose.countdownValue = campaign.closeTimerSeconds
            buttonClose.postInvalidate()

            val timerDisposable = RewardedTimer(
                requireActivity(),
                webViewStateSubject,
                BaseRewardedWebDialog::class.java,
                closeTimer
            ).also { rewardedTimer = it }
                .countdown
                .doOnNext { rest ->
                    // progress in percent of the close timer that has already passed
                    buttonClose.progressPercent = ((closeTimer - rest) * 100 / closeTimer).toInt()
                    // With a 30-second timer and 12 seconds left, the ring shows (30 - 12) * 100 /
                    // 30 = 60 percent, and the button shows 12.
                    buttonClose.countdownValue = rest
                    buttonClose.postInvalidate()
                }
                .doOnComplete { onReward() }
                .subscribe()

            compositeDisposable.add(timerDisposable)
        } else {
            showCloseButton()
        }
    }

    private fun onReward() {
        if (canReward) {
            wasRewarded = true
            presentationApi.onReward(campaign)
        }

        // This runs even when no reward is due, so the way to close is restored in every case.
        isCancelable = true
        showCloseButton()
    }

    inner class JavascriptBridge {
        @JavascriptInterface
        fun ctaClick() {
            if (canClick) {
                onClick()
            }
        }
    }

}
