package uc

import c4.BidType
import com.lorrafen.ads.AdNetwork
import j5.AdBase

/** What a loader is asked to load. */
interface LoadRequest

/** The outcome of one load: a ready ad, or why there is none. */
sealed class LoadResult {
    class Success(
        val bidType: BidType,
        val adNetwork: AdNetwork,
        val priority: Int,
        val placement: String,
        val price: Double,
        val revenue: Double,
        val ad: AdBase
    ) : LoadResult()

    class Failure(val adNetwork: AdNetwork, val placement: String, val message: String?) : LoadResult()
}
