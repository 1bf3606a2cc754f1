package app.extensions

import android.app.Activity

/** True when there is no activity, or it is finishing or destroyed. */
fun isActivityClosed(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed
