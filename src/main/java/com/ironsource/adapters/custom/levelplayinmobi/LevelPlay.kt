package com.ironsource.adapters.custom.levelplayinmobi

/** Runs the custom adapter's calls to the ad SDK on the UI thread. */
object LevelPlay {
    @JvmStatic
    fun postOnUIThread(block: () -> Unit) {
        core.MainThread.handler.post(block)
    }
}
