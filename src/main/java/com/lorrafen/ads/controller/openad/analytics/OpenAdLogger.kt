package com.lorrafen.ads.controller.openad.analytics

/** Analytics of one open ad's life. */
interface OpenAdLogger {
    fun onTimeout()
    fun onShown()
    fun onShowFailed()
    fun onClosed()
}
