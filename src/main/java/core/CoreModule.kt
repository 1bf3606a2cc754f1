package core

import android.app.Application
import java.util.function.Supplier
import storage.PreferenceStore
import tracking.ActivityTracker

/** The app-wide services that the consent modules share. */
class CoreComponent(application: Application) {
    private val activityTracker = ActivityTracker(application)
    private val settings = PreferenceStore(application, "consent")

    fun activityTracker(): ActivityTracker = activityTracker

    fun settings(): PreferenceStore = settings
}

object CoreModule {
    /** Set by the composition root (modules.Modules) when the process starts. */
    @Volatile
    lateinit var provider: Supplier<Any>
}
