/*
 * Banner view that rounds reported heights of 49 and 89 up to 50 and 90. It then derives the width
 * from that height.
 */
package com.lorrafen.ads.networks.mopub.mediator.banner

import android.content.Context
import android.util.AttributeSet

import com.mopub.mobileads.MoPubView

import java.util.concurrent.atomic.AtomicBoolean

internal class MoPubBannerView(context: Context, attrs: AttributeSet? = null) : MoPubView(context, attrs) {

    val loadFlag = AtomicBoolean(false)

    override fun getAdHeight(): Int {
        val adHeight = super.getAdHeight()
        return when (adHeight) {
            49 -> 50
            89 -> 90
            else -> adHeight
        }
    }

    override fun getAdWidth(): Int {
        // Example: a reported 89 becomes 90, giving width 728, while a reported 49 becomes 50,
        // giving width 320.
        return if (getAdHeight() < 90) {
            320
        } else {
            728
        }
    }

}
