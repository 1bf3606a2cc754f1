package com.lorrafen.crosspromo.ui.webclient

/** What a campaign page's web client reports to its dialog. */
internal interface WebViewCallbacks {
    fun onLoadFinished()
    fun onLoadFailed()
    fun onCloseRequested()
}
