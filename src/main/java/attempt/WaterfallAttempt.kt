package attempt

/** One network tried in a waterfall, for analytics. */
data class WaterfallAttempt(
    val networkName: String?,
    val networkPlacement: String?,
    val delta: Long,
    val successful: Boolean,
    val cpm: Double
)
