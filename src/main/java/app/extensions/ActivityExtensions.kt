package app.extensions

import android.app.Activity

/** True once the activity is finishing or destroyed. */
fun isActivityClosed(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
