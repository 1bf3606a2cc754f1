/*
 * Describes the in-app browser's screen as four states. Each state fixes which of the web view,
 * progress and error views show, and whether the URL should be loaded. Load failures are reported
 * only for the main frame. Host lookup, connect and timeout failures count as connection errors,
 * and every other failure counts as a site error.
 */
package webbrowser

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** What the in-app browser shows. */
sealed class BrowserViewState(
    val isWebViewVisible: Boolean,
    val isProgressVisible: Boolean,
    val isErrorVisible: Boolean,
    val shouldLoadUrl: Boolean,
) {
    /** A failure that the user may retry. */
    interface ErrorWithRetry {
        fun message(): String
        fun isRetryInProgress(): Boolean
        fun isRetryEnabled(): Boolean
    }

    object Idle : BrowserViewState(false, true, false, true)

    object Loaded : BrowserViewState(true, false, false, false)

    class Error(private val message: String) : BrowserViewState(false, false, true, false), ErrorWithRetry {
        override fun message() = message
        override fun isRetryInProgress() = false
        override fun isRetryEnabled() = true
    }

    /**
     * Keeps the error shown, asks for a new load, and disables retry while that load runs.
     */
    class Retrying(private val message: String) : BrowserViewState(false, false, true, true), ErrorWithRetry {
        override fun message() = message
        override fun isRetryInProgress() = true
        override fun isRetryEnabled() = false
    }
}

enum class BrowserError { Connection, Site }

/** Reports a failed page load as a connection or a site error. */
open class BrowserWebViewClient : WebViewClient() {
    open fun onError(error: BrowserError) {}

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Failed subresources such as images are ignored.
        if (!request.isForMainFrame) return
        onError(
            when (error.errorCode) {
                ERROR_HOST_LOOKUP, ERROR_CONNECT, ERROR_TIMEOUT -> BrowserError.Connection
                else -> BrowserError.Site
            }
        )
    }
}
