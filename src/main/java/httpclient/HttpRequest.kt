package httpclient

/**
 * One HTTP request as an [net.elrarix.HttpFetcher] receives it.
 */
class HttpRequest(
    val url: String,
    val method: String = "GET",
    val headers: Map<String, String> = emptyMap(),
    val body: ByteArray? = null
)
