package com.ironsource.adapters.custom.levelplayinmobi

import android.os.Handler
import android.os.Looper

/** Runs the custom adapter's calls to the ad SDK on the UI thread. */
object LevelPlay {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun postOnUIThread(block: () -> Unit) {
        handler.post(block)
    }
}
