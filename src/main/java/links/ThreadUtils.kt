package links

object ThreadUtils {
    /** Runs the task on the main thread, later in its queue. */
    @JvmStatic
    fun post(task: Runnable) {
        core.MainThread.handler.post(task)
    }
}
