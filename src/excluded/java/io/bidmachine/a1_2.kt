/*
 * Lifecycle callbacks keep v10.s_2.a pointing weakly at the most recently started or resumed
 * activity, and call xw.c.l with a new z0 on pause or a new y0_2 on resume; create, stop,
 * save-state and destroy do nothing.
 */
package io.bidmachine

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

object a1_2 {

    @JvmField
    val a = AtomicBoolean(false)

    class a_2: Application.ActivityLifecycleCallbacks {

        override fun onActivityPaused(activity: Activity) {
            // Any exception here is swallowed, so the callback never throws into the activity
            // lifecycle.
            try {
                xw.c.l(z0())
            } catch (ignored: Throwable) {}
        }

        override fun onActivityResumed(activity: Activity) {
            try {
                // A WeakReference lets the activity be garbage collected after it is gone even
                // though this static field outlives it.
                v10.s_2.a = WeakReference(activity)
                xw.c.l(y0_2())
            } catch (ignored: Throwable) {}
        }

        override fun onActivityStarted(activity: Activity) {
            try {
                // Also set on start, so the reference is current before resume runs.
                v10.s_2.a = WeakReference(activity)
            } catch (ignored: Throwable) {}
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit

        override fun onActivityStopped(activity: Activity) = Unit

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) = Unit


    }
}
