package adview

import android.content.Context
import android.widget.FrameLayout

/** The in-house ad view; hostContext is the activity that shows it, when known. */
open class AdView(context: Context) : FrameLayout(context) {
    private var hostContext: Context? = null

    fun getHostContext(): Context? = hostContext

    fun setHostContext(context: Context?) {
        hostContext = context
    }
}
