package actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.dispatch.ExecutorHolder
import app.dispatch.UriOpenTask
import links.BooleanCallback
import links.ThreadUtils

/** Opens the urls that in-house ads are clicked through to. */
object UrlActions {
    private val executors = ExecutorHolder()

    /** Opens the url by its flags (see UriOpenTask) off the main thread. */
    @JvmStatic
    fun openUrl(context: Context, url: String, callback: BooleanCallback) {
        executors.executor.execute(UriOpenTask(executors, context, parseUrl(url), callback))
    }

    @JvmStatic
    fun parseUrl(url: String): Uri = Uri.parse(url)

    /** Opens a uri in an activity outside the app; inApp keeps it in the caller's task. */
    class Opener(private val inApp: Boolean) {
        fun open(context: Context, uri: Uri, callback: BooleanCallback) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (!inApp || context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val opened = runCatching { context.startActivity(intent) }.isSuccess
            ThreadUtils.post { callback.execute(opened) }
        }
    }

    @JvmField
    val externalOpener = Opener(inApp = false)

    @JvmField
    val inAppOpener = Opener(inApp = true)
}
