/*
 * Tries to open a URI and reports success or failure to a boolean callback. An empty URI, or one
 * whose resolved URL is null or empty, reports false at once. Otherwise the "bmcp" query flags of
 * the resolved URL choose the path. With the "lraw" flag, the original URI is launched as an
 * ACTION_VIEW intent, without its "bmcp" parameter when "rcp" is also set. Otherwise UrlOpener
 * opens the resolved URL, on a new background thread if UrlChecker asks for it. That result goes
 * to the callback through ThreadUtils.post.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.net.Uri

import java.util.concurrent.Executors

import links.BooleanCallback
import links.CallbackRunnable
import links.ThreadUtils
import links.UriParser
import links.UrlChecker
import links.UrlOpener
import links.UrlResolver

class UriOpenTask(
    private val owner: ExecutorHolder,
    private val context: Context,
    private val uri: Uri,
    private val callback: BooleanCallback,
) : Runnable {

    override fun run() {
        var uriString = uri.toString()
        if (uriString.isEmpty()) {
            callback.execute(false)
            return
        }

        val applicationContext = context.applicationContext

        val url = UrlResolver.resolve(uriString)
        if (url.isNullOrEmpty()) {
            callback.execute(false)
            return
        }

        val uri = UriParser.parse(url)

        // For example "bmcp=lraw_rcp_" gives {"lraw", "rcp"}. Blank pieces are dropped, and a
        // missing parameter or an unparsable URL gives an empty set.
        val bmcpParameters = uri?.getQueryParameter("bmcp")
            ?.split("_")
            ?.filter { it.isNotBlank() }
            ?.toSet() ?: emptySet()

        // This branch launches the original uriString, not the resolved url.
        if (bmcpParameters.contains("lraw")) {
            // Build url without the custom "bmcp" parameters
            uriString = if (bmcpParameters.contains("rcp")) {
                val sourceUri = UriParser.parse(uriString)
                if (sourceUri != null) {
                    // Every other key keeps all its values in order, so "a=1&bmcp=x&a=2" becomes
                    // "a=1&a=2".
                    val keys = arrayOf("bmcp").toSet()
                    sourceUri.buildUpon().run {
                        clearQuery()
                        sourceUri.queryParameterNames.forEach { key ->
                            if (!keys.contains(key)) {
                                val values = sourceUri.getQueryParameters(key)
                                values.forEach { value ->
                                    appendQueryParameter(key, value)
                                }
                            }
                        }
                        val _uri = build()
                        _uri.toString()
                    }
                } else uriString
            } else uriString

            UriParser.parse(uriString)
                ?.let { targetUri ->
                    runCatching {
                        val intent = Intent(Intent.ACTION_VIEW, targetUri)
                        // Needed for startActivity when the context is not an Activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                        callback.execute(true)
                    }.onFailure {
                        callback.execute(false)
                    }
                    return
                }

            callback.execute(false)
        } else {

            if (UrlChecker.needsBackgroundOpen(url)) {
                val executor = Executors.newSingleThreadExecutor()
                executor.execute {
                    val followResult = UrlOpener.open(applicationContext, url)
                    ThreadUtils.post(CallbackRunnable(callback, followResult))
                }
                // Shutdown still lets the queued open finish; a fresh executor is made on each
                // such call.
                executor.shutdown()
            } else {
                val followResult = UrlOpener.open(applicationContext, url)
                ThreadUtils.post(CallbackRunnable(callback, followResult))
            }
        }
    }
}
