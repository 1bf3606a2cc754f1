/*
 * Wraps a loaded banner view so the mediation layer can show it, report auction wins and losses to
 * the originating request, and tear it down. After destroy the view field is null, so show returns
 * false and view returns null.
 */
package ads.bidmachine

import android.view.View
import c4.BidType
import i3.AdInfo
import im.release
import io.bidmachine.AdRequest
import j5.AdBase
import l5.AdSettings
import vw.f_2

/**
 * BidMachine banner ad wrapping a loaded banner view.
 */
internal class BidMachineBannerAd(
    override val bidType: BidType,
    adView: f_2,
    adInfo: AdInfo,
    adSettings: AdSettings,
    private val request: AdRequest<*, *, *>
) : AdBase(adInfo, adSettings) {

    private var adView: f_2?

    init {
        adView.setListener(BannerAdListener(this))
        this.adView = adView
    }

    override fun destroy() {
        adView?.run {
            setListener(null)
            visibility = View.GONE
            release()
            destroy()
        }
        adView = null

        super.destroy()
    }

    override val view: View?
        get() = adView

    override fun notifyWin(): Boolean {
        request.notifyMediationWin()
        return true
    }

    override fun notifyLoss(): Boolean {
        request.notifyMediationLoss()
        return true
    }

    override fun show(): Boolean {
        val adView = adView ?: return false
        // The view becomes visible only if the state change to 1 is accepted; otherwise show fails
        // without touching it.
        if (!changeState(1)) return false
        adView.visibility = View.VISIBLE
        return true
    }
}
