package i3

import com.lorrafen.ads.AdNetwork

/** What is known of one loaded ad, for analytics and the waterfall. */
data class AdInfo(
    val adType: String,
    val lineItem: String?,
    val revenue: Double,
    val startTime: Long,
    val endTime: Long,
    val adNetwork: AdNetwork,
    val placement: String,
    val creativeId: String?,
    val currency: String? = null
)
