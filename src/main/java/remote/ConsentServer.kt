package remote

import connection.ConnectionManager
import okhttp3.Request
import org.json.JSONObject

/**
 * The consent server's requests: the applies check (region, easyGdprForce, Agate config, in the
 * response's consent_ads object) and the Agate status. [baseUrl] is the setting that points them
 * at a server; runs and tests point it at a stand-in on this machine.
 */
class ConsentServer(private val connection: ConnectionManager) {

    fun applies(): JSONObject = get("applies").getJSONObject("consent_ads")

    fun agateStatus(): String = get("agate").getString("status")

    private fun get(path: String): JSONObject {
        val request = Request.Builder().url("${baseUrl.trimEnd('/')}/$path").build()
        connection.httpClient().newCall(request).execute().use { res ->
            if (!res.isSuccessful) throw Exception("Response{code=${res.code}, message=${res.message}}")
            val body = res.body?.string().orEmpty()
            return try {
                JSONObject(body)
            } catch (e: Exception) {
                throw Exception("Response (Invalid JSON): $body")
            }
        }
    }

    companion object {
        @Volatile
        @JvmStatic
        var baseUrl: String = "https://consent.example"
    }
}
