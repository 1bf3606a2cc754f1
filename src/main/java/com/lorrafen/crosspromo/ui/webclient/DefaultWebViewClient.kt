package com.lorrafen.crosspromo.ui.webclient

/** Loads the campaign page from the network. */
internal class DefaultWebViewClient(callbacks: WebViewCallbacks) : BaseWebViewClient(callbacks)
