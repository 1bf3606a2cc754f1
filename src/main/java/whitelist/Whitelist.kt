package whitelist

import android.content.Context
import regulation.RegulationSettingsHelper
import tracking.ActivityTracker

/** Whether the app may be stopped while consent is pending; off unless set. */
class WhitelistRepository(context: Context) {
    private val prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE)

    fun isStopAppEnabled(): Boolean = prefs.getBoolean("stop_app_enabled", false)
}

/** Stops the app under the whitelist settings. */
class AppStopHandler(
    val context: Context,
    val whitelist: WhitelistRepository,
    val regulation: RegulationSettingsHelper,
    val activityTracker: ActivityTracker,
)

/** The whitelist settings that the last regulation backend built. */
object StopAppManager {
    @Volatile
    var settings: WhitelistRepository? = null
}
