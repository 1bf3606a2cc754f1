/*
 * Fetches an optional result for one request with the given OkHttp client and may throw
 * IOException.
 */
package net.elrarix

import httpclient.HttpRequest
import java.io.IOException
import okhttp3.OkHttpClient

fun interface HttpFetcher<T> {
    @Throws(IOException::class)
    fun fetch(okHttpClient: OkHttpClient, request: HttpRequest): T?

}
