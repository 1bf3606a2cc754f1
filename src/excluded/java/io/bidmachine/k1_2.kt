/*
 * Uses the same single-value pattern: apply, get, a and onCloseButtonVisible each cast b to a
 * different type.
 */
package io.bidmachine

import net.pubnative.lite.sdk.mraid.MRAIDView
import net.pubnative.lite.sdk.vpaid.CloseButtonListener

class k1_2(
    @JvmField val b: Any?
) : i20.b_2, CloseButtonListener, s30.f_2, sr.s_2 {

    override fun apply(value: Any): Any? = (b as androidx.compose.foundation.e2_2).invoke(value) as pi.b_2

    override fun get(): Any? = BidMachineFetcher.a(b as AdRequest)

    /**
     * Never returns normally; it always throws an exception built from b.
     */
    override fun a(): Any? = throw com.google.gson.i(b as String)

    override fun onCloseButtonVisible() {
        MRAIDView.k(b as MRAIDView)
    }
}
