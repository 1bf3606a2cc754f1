package common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.View

object ContextUtils {
    /** The activity behind the context, else behind the view's context; null when there is none. */
    @JvmStatic
    fun resolveContext(context: Context?, view: View?): Context? =
        activityOf(context) ?: activityOf(view?.context)

    private tailrec fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    @JvmStatic
    fun runOnMainThread(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else core.MainThread.handler.post(task)
    }
}
