package links

import android.net.Uri

object UriParser {
    /** The parsed uri, or null when the string is not one. */
    @JvmStatic
    fun parse(url: String): Uri? = runCatching { Uri.parse(url) }.getOrNull()
}
