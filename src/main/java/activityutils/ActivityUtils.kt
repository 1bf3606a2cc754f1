/*
 * Tells whether an activity is finishing or already destroyed.
 */
package activityutils

import android.app.Activity

fun isFinishingOrDestroyed(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed
