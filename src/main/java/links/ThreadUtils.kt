package links

import android.os.Handler
import android.os.Looper

object ThreadUtils {
    private val main = Handler(Looper.getMainLooper())

    /** Runs the task on the main thread, later in its queue. */
    @JvmStatic
    fun post(task: Runnable) {
        main.post(task)
    }
}
