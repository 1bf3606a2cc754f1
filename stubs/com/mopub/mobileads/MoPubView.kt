package com.mopub.mobileads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for the MoPub SDK's banner view (the SDK is retired and not on Maven Central): a plain
 * frame whose ad size is the size it is laid out at, in dp.
 */
open class MoPubView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    open fun getAdHeight(): Int = (height / resources.displayMetrics.density).toInt()
    open fun getAdWidth(): Int = (width / resources.displayMetrics.density).toInt()
}
