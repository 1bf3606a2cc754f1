package app.extensions

import android.app.Activity
import android.webkit.WebView

/** True once the activity is finishing or destroyed. */
fun isActivityClosed(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed

/** Stops the WebView and clears its page and history before destroy() is called. */
fun WebView.handle() {
    stopLoading()
    loadUrl("about:blank")
    clearHistory()
    removeAllViews()
    (parent as? android.view.ViewGroup)?.removeView(this)
}
