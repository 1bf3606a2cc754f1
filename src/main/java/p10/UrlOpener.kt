package p10

import android.net.Uri
import behavior.ChangeListener
import links.ThreadUtils

/** Opens a template link, resolved against the template's url, and tells the listener whether it opened. */
object UrlOpener {
    /** Set by the host that shows the template; gets the resolved link and answers whether it opened. */
    @Volatile
    @JvmStatic
    var opener: ((String) -> Boolean)? = null

    @JvmStatic
    fun open(baseUrl: String?, link: String, listener: ChangeListener) {
        val resolved = if (baseUrl.isNullOrEmpty() || Uri.parse(link).scheme != null) link
        else Uri.parse(baseUrl).buildUpon().encodedPath(link).build().toString()
        val opened = opener?.invoke(resolved) ?: false
        ThreadUtils.post { listener.onChanged(opened) }
    }
}
