package com.lorrafen.waterfall

/** One ad unit tried in a waterfall, for analytics. */
data class WaterfallAttempt(
    val adgroupName: String?,
    val adunitName: String?,
    val cpm: Double,
    val start: Long,
    val delta: Long,
    val successful: Boolean
)
