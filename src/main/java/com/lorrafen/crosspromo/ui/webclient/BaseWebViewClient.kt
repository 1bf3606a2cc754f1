package com.lorrafen.crosspromo.ui.webclient

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Reports the page's load: finished, or failed, in which case the page can be closed at once. A page that
 * failed is not reported as finished afterwards.
 */
internal abstract class BaseWebViewClient(private val callbacks: WebViewCallbacks) : WebViewClient() {

    private var failed = false

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (!failed) callbacks.onLoadFinished()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Errors of a sub-resource (an image, a script) leave the page usable.
        if (request.isForMainFrame) {
            failed = true
            callbacks.onLoadFailed()
            callbacks.onCloseRequested()
        }
    }
}
