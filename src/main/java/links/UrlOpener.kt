package links

import android.content.Context
import android.content.Intent
import android.net.Uri

object UrlOpener {
    /** Starts the activity that views the url; false when none can. */
    @JvmStatic
    fun open(context: Context, url: String): Boolean = runCatching {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }.isSuccess
}
