package y8

import com.lorrafen.ads.AdNetwork

/** Analytics of the ad networks' starts. */
fun interface StatsTracker {
    fun trackInit(network: AdNetwork, millis: Long)
}
