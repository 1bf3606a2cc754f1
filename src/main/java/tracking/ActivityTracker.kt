/*
 * Registers itself for the application's activity callbacks as soon as it is built. It holds the
 * latest created or resumed activity only weakly, so a finished activity can still be collected.
 * It also counts activities between start and stop.
 */
package tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Follows the application's activities; currentActivity is the one last resumed and not yet destroyed. */
class ActivityTracker(application: Application) : Application.ActivityLifecycleCallbacks {
    private var current = WeakReference<Activity>(null)

    /** Activities started and not yet stopped. */
    var startedCount = 0
        private set

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun currentActivity(): Activity? = current.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // A new activity counts as current even before it resumes.
        current = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference only when the current activity is the one destroyed; destroying any
        // other activity leaves it alone.
        if (current.get() === activity) current = WeakReference(null)
    }
}
