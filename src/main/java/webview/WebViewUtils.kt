package webview

import android.view.ViewGroup
import android.webkit.WebView

object WebViewUtils {

    /**
     * Stops the WebView and clears its page and history before destroy() is called; with detach, also takes it
     * out of its parent.
     */
    @JvmStatic
    fun clear(webView: WebView, detach: Boolean) {
        webView.stopLoading()
        webView.loadUrl("about:blank")
        webView.clearHistory()
        webView.removeAllViews()
        if (detach) (webView.parent as? ViewGroup)?.removeView(webView)
    }
}
