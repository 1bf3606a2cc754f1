package links

import android.net.Uri

object UrlResolver {
    /** The trimmed url when it names a scheme, else null. */
    @JvmStatic
    fun resolve(url: String): String? =
        url.trim().takeIf { it.isNotEmpty() && !Uri.parse(it).scheme.isNullOrEmpty() }
}
