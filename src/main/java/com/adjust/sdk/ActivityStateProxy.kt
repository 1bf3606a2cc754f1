/*
 * Exposes a read-only view of an ActivityState; every property reads the wrapped object on each
 * access, nothing is cached, and time spent rounds half up, so 1499 ms gives 1 and 1500 ms gives
 * 2.
 */
package com.adjust.sdk

class ActivityStateProxy {
    private val activityState: ActivityState

    constructor(activityState: ActivityState) {
        this.activityState = activityState
    }

    val lastInterval: Long
        get() = activityState.lastInterval

    val sessionCount: Int
        get() = activityState.sessionCount

    val sessionLength: Long
        get() = activityState.sessionLength

    val subSessionCount: Int
        get() = activityState.subsessionCount

    // time spent is kept in milliseconds, rounded to whole seconds here
    val timeSpentSeconds: Long
        get() = (activityState.timeSpent + 500) / 1000

    val uuid: String
        get() = activityState.uuid
}
