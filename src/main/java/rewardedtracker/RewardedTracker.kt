package rewardedtracker

/** Analytics of rewarded shows. */
fun interface RewardedTracker {
    /** A close after long enough play was counted as [state] (COMPLETED). */
    fun trackRewardFix(state: String)
}
