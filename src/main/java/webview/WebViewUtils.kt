package webview

import android.view.ViewGroup
import android.webkit.WebView

/** Tears a WebView down before it is destroyed. */
object WebViewUtils {

    /** Stops loading, drops the page and its history and, with [detach], takes the view out of its parent. */
    @JvmStatic
    fun clear(webView: WebView, detach: Boolean) {
        webView.stopLoading()
        webView.loadUrl("about:blank")
        webView.clearHistory()
        webView.removeAllViews()
        if (detach) (webView.parent as? ViewGroup)?.removeView(webView)
    }
}
