package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Stand-in for Google Mobile Ads (not on Maven Central): initialises at once and reports it on the
 * main thread; keeps the muted flag.
 */
object MobileAds {
    var isInitialized = false; private set
    var isAppMuted = false; private set

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        Handler(Looper.getMainLooper()).post {
            isInitialized = true
            listener.onInitializationComplete(InitializationStatus(emptyMap()))
        }
    }

    @JvmStatic
    fun setAppMuted(muted: Boolean) {
        isAppMuted = muted
    }
}
