package links

object UrlChecker {
    /** Web urls may go through the network before they open, so they are opened off the caller's thread. */
    @JvmStatic
    fun needsBackgroundOpen(url: String): Boolean =
        url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)
}
