/*
 * Performs one blocking HTTP GET for the vendor list when subscribed, and emits the response's
 * language code together with the raw JSON body. It checks connectivity first and picks the test
 * or production host from the context. VendorListNetworkConfig.hostOverride may replace that host.
 * Failures after the response arrives go to the emitter only if the subscriber has not disposed.
 */
package consent.vendorlist

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.Locale
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONObject
import utils.ContextUtils

/**
 * Fetcher for the vendor list via network.
 *
 * @param config The network configuration with context and connection manager.
 * @param language The current device language tag.
 * @param vendorListVersion The vendor list version to fetch (0 or less for latest).
 */
class VendorListFetcher(
    private val config: VendorListNetworkConfig,
    private val language: String,
    private val vendorListVersion: Int
) : SingleOnSubscribe<Pair<String, String>> {
    override fun subscribe(emitter: SingleEmitter<Pair<String, String>>) {
        val connectionManager = config.connectionManager
        if (!connectionManager.isNetworkAvailable()) {
            emitter.onError(Exception("Network not available"))
            return
        }
        val client = connectionManager.httpClient()
        val requestBuilder = Request.Builder()
            .header("Accept-Language", language)
            .header("X-Easy-Module-Ver", "5.23.0")
            .header("X-Easy-Module-Type", "streamA")
        val context = config.context
        val streamUrl: String
        // A positive version asks for that exact list, so 42 gives /api/v3/vendor_list?v=42. Zero
        // or below requests the path with no query.
        if (vendorListVersion > 0) {
            val easyVersion = if (ContextUtils.isTestEnvironment(context)) {
                "https://vendors-test.example"
            } else {
                "https://vendors.example"
            }
            streamUrl = easyVersion + "/api/v3/vendor_list?v=" + vendorListVersion
        } else {
            val easyUrl = if (ContextUtils.isTestEnvironment(context)) {
                "https://vendors-test.example"
            } else {
                "https://vendors.example"
            }
            streamUrl = easyUrl.plus("/api/v3/vendor_list")
        }
        val request = requestBuilder
            .url((VendorListNetworkConfig.hostOverride?.let { streamUrl.replace(Regex("^https://[^/]+"), it.trimEnd('/')) } ?: streamUrl).toHttpUrl())
            .get()
            .build()
        // execute() blocks the subscribing thread. use closes the response on every exit,
        // including the early return after onSuccess.
        client.newCall(request).execute().use { response ->
            try {
                if (response.isSuccessful) {
                    val bodyString = response.body
                    if (bodyString != null) {
                        val rawData = bodyString.string().takeIf { it.isNotEmpty() }
                        if (rawData != null) {
                            // Validates that the body is a JSON object
                            JSONObject(rawData)
                            var language = response.header("X-Easy-Consent-Language")
                            if (language.isNullOrEmpty()) {
                                // Without the server header, the primary part of the device tag is
                                // used, so "pt-BR" becomes "pt". An empty tag, or one starting
                                // with '-', leaves an empty code, which is rejected below.
                                language = this.language.substringBefore('-').lowercase(Locale.ROOT)
                            }
                            if (language.isEmpty()) {
                                throw Exception("Error: language code must not be empty!")
                            }
                            emitter.onSuccess(Pair(language, rawData))
                            return // success
                        }
                    }
                    throw Exception("Empty response body")
                } else {
                    throw IllegalArgumentException("Unsuccessful response: ${response.code}")
                }
            } catch (e: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
    }
}
