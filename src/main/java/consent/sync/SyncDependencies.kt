/*
 * Serializes any body to JSON with Gson and posts it to the consent host's applies path through
 * the connection manager's HTTP client, returning the raw response.
 */
package consent.sync

import android.content.Context
import com.google.gson.Gson
import connection.ConnectionManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import remote.ConsentServer

/** The sync's API: posts to the consent host's applies call (ConsentServer.baseUrl is its setting). */
class SyncDependencies(val context: Context, val connectionManager: ConnectionManager, val gson: Gson) {

    fun postApplies(body: Any): Response {
        // Trimming trailing slashes keeps a base URL ending in '/' from producing a double slash
        // before applies.
        val request = Request.Builder()
            .url("${ConsentServer.baseUrl.trimEnd('/')}/applies")
            .post(gson.toJson(body).toRequestBody("application/json".toMediaType()))
            .build()
        // execute() blocks the calling thread and throws on I/O failure; the caller owns the
        // returned Response and must close it.
        return connectionManager.httpClient().newCall(request).execute()
    }
}
