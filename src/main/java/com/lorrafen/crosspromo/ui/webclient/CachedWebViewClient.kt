/*
 * Answers a web view's requests from the campaign's cached files, and returns null for any other
 * request so the web view fetches it itself.
 */
package com.lorrafen.crosspromo.ui.webclient

import android.content.Context
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.lorrafen.crosspromo.cache.state.model.CampaignCacheState
import java.io.File

/**
 * Serves each request whose path is cached in the campaign's cache directory from that file; the others go
 * to the network.
 */
internal class CachedWebViewClient(
    context: Context?,
    callbacks: WebViewCallbacks,
    private val cacheState: CampaignCacheState
) : BaseWebViewClient(callbacks) {

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // A leading slash is dropped so /index.html maps to index.html in the directory; a bare /
        // gives the directory itself, which the isFile check rejects.
        val path = request.url.path?.trimStart('/') ?: return null
        val file = File(cacheState.directory, path)
        // A path with .. that resolves outside the cache directory is not served from disk.
        if (!file.canonicalFile.startsWith(File(cacheState.directory, ".").canonicalFile)) return null
        if (!file.isFile) return null
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "application/octet-stream"
        return WebResourceResponse(mimeType, "UTF-8", file.inputStream())
    }
}
