// Stand-in for the two consent servers (vendor list and consent sync/applies), on loopback: see the class comment.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import region.Region

/**
 * Stand-in for the two consent servers (the vendors host and the consent host), on loopback.
 * GET /api/v3/vendor_list[?v=N] serves [vendorListFile] (404 for another version), GET /applies
 * answers the configured [region] and whether Agate is [agateEnabled], POST /applies answers the sync from what
 * it posts (its region code and which consent blocks it carried), GET /agate answers the configured [agateStatus]. Point the code's hosts at
 * [baseUrl] with VendorListNetworkConfig.hostOverride and ConsentServer.baseUrl.
 */
class ConsentBackendStandIn(
    private val vendorListFile: File = File("src/main/assets/embedded_vendor_list.json"),
    @Volatile var region: String = "EU",
    /** Whether the applies answers say that Agate is enabled. */
    @Volatile var agateEnabled: Boolean = false,
    /** The Agate status that GET /agate gives: NONE, BLOCKED or NPA. */
    @Volatile var agateStatus: String = "NONE",
) : AutoCloseable {
    /** Each request as "METHOD path", with the headers and body it carried. */
    class Received(val request: String, val headers: Map<String, String>, val body: String)

    val received = CopyOnWriteArrayList<Received>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { ex -> ex.use { handle(it) } }
        server.start()
    }

    private fun handle(ex: HttpExchange) {
        val body = ex.requestBody.bufferedReader().readText()
        val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
        received += Received("${ex.requestMethod} ${ex.requestURI}", headers, body)
        when (ex.requestMethod to ex.requestURI.path) {
            "GET" to "/api/v3/vendor_list" -> {
                val text = vendorListText()
                val asked = ex.requestURI.query?.substringAfter("v=", "")?.toIntOrNull()
                if (asked != null && asked != JSONObject(text).getInt("vendorListVersion")) return reply(ex, 404, "{}")
                val language = headers["accept-language"].orEmpty().substringBefore('-').lowercase()
                if (language.isNotEmpty()) ex.responseHeaders.add("X-Easy-Consent-Language", language)
                reply(ex, 200, text)
            }
            "GET" to "/applies" -> reply(ex, 200, appliesAnswer(region))
            "POST" to "/applies" -> {
                val posted = runCatching { JSONObject(body) }.getOrNull() ?: return reply(ex, 400, "{}")
                val ads = posted.optJSONObject("consent")?.optJSONObject("ads")
                val code = ads?.optInt("region", -1) ?: -1
                val answer = JSONObject(appliesAnswer(regionName(code)))
                answer.getJSONObject("consent_ads")
                    .put("gdpr", ads?.opt("gdpr").let { it != null && it != JSONObject.NULL })
                    .put("ccpa", ads?.opt("ccpa").let { it != null && it != JSONObject.NULL })
                reply(ex, 200, answer.toString())
            }
            "GET" to "/agate" -> reply(ex, 200, JSONObject().put("status", agateStatus).toString())
            else -> reply(ex, 404, "{}")
        }
    }

    fun vendorListText(): String = vendorListFile.readText()

    private fun regionName(code: Int) = Region.entries.firstOrNull { it.code == code }?.name ?: "UNKNOWN"

    private fun appliesAnswer(region: String) =
        """{"consent_ads":{"region":"$region","easy_gdpr_force":false,"agate":{"enabled":$agateEnabled}}}"""

    private fun reply(ex: HttpExchange, code: Int, text: String) {
        val bytes = text.toByteArray()
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    override fun close() = server.stop(0)
}
