package p10

import actions.UrlActions
import android.net.Uri
import behavior.ChangeListener
import java.net.URL
import links.ThreadUtils
import startup.StartupInitializer

/**
 * Opens a template link, resolved against the template's url, through the program's link opener
 * (UrlActions.openUrl, with the running Application), and tells the listener on the main thread whether it opened.
 */
object UrlOpener {
    @JvmStatic
    fun open(baseUrl: String?, link: String, listener: ChangeListener) {
        val resolved = if (baseUrl.isNullOrEmpty() || Uri.parse(link).scheme != null) link
        else runCatching { URL(URL(baseUrl), link).toString() }.getOrDefault(link)
        val application = StartupInitializer.application
            ?: return ThreadUtils.post { listener.onChanged(false) }
        UrlActions.openUrl(application, resolved) { opened -> ThreadUtils.post { listener.onChanged(opened) } }
    }
}
