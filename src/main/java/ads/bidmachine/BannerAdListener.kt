/*
 * Reports banner clicks to the wrapping ad as a change to state 2.
 */
package ads.bidmachine

import vw.f_2
import vw.g_2

internal class BannerAdListener(private val banner: BidMachineBannerAd) : g_2() {
    override fun onAdClicked(ad: f_2) {
        banner.changeState(2)
    }
}
