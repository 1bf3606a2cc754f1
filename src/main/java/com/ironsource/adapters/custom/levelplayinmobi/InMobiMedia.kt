package com.ironsource.adapters.custom.levelplayinmobi

import android.content.Context
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener

/** Creates the InMobi ads of the custom adapter. */
object InMobiMedia {
    /** A full-screen InMobi ad of the placement whose events go to [listener]; a missing id is 0. */
    @JvmStatic
    fun getInterstitial(context: Context, placementId: Long?, listener: InterstitialAdEventListener): InMobiInterstitial =
        InMobiInterstitial(context, placementId ?: 0L, listener)
}
