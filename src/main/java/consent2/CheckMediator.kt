package consent2

/**
 * Runs the start check's steps inside the launch window: it opens the cold-launch window when it
 * is made (the engine is made at process start); a step still running when the window closes
 * gets its timeout.
 */
class CheckMediator(val window: LaunchWindowFeature = LaunchWindowFeature()) {

    init {
        window.dispatch(LaunchWindowFeature.Event.ColdLaunch)
    }

    fun dispatch(event: LaunchWindowFeature.Event) = window.dispatch(event)

    suspend fun runWithTimeout(block: suspend () -> Any?, onTimeout: suspend () -> Unit): Any? =
        insideLaunchWindowOrNull(block, window, onTimeout)
}
