package web

import android.view.ViewGroup
import android.webkit.WebView

/** Empties a WebView before it is destroyed. */
object WebViewUtils {
    fun clear(webView: WebView, detach: Boolean) {
        webView.stopLoading()
        webView.clearHistory()
        webView.loadUrl("about:blank")
        if (detach) (webView.parent as? ViewGroup)?.removeView(webView)
    }
}
