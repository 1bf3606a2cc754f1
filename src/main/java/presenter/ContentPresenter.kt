package presenter

import android.app.Dialog
import android.content.Context
import android.webkit.WebView
import model.ExpandedContent

object ContentPresenter {
    /** Shows the expanded content in a full-window dialog over the activity. */
    @JvmStatic
    fun present(context: Context, content: ExpandedContent) {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(WebView(context).apply { loadUrl(content.url) })
        dialog.show()
    }
}
