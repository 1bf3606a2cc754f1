package reward

/** Told when the user has earned the ad's reward. */
fun interface RewardListener {
    fun onRewarded()
}

/** Gives the reward when run. */
class RewardNotifier(private val listener: RewardListener) : Runnable {
    override fun run() = listener.onRewarded()
}
