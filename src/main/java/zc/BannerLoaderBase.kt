package zc


import android.content.Context
import android.view.View
import com.lorrafen.ads.AdNetwork
import c4.BidType
import j5.LoadParams
import p8.BannerBidderBase
import uc.LoadRequest
import uc.LoadResult
import w2.PriceInfo

/** The network, its rank in the waterfall and the ad type that a loader serves. */
class BaseLoaderConfig(val adNetwork: AdNetwork, val priority: Int, val adType: String = "banner")

/** One waterfall line: its price and line-item name. */
class LoadConfig(val price: Double, val lineItem: String?) : LoadRequest

/** Where loaded banners go: the screen that asked for them. */
interface BannerHost {
    val loadParams: LoadParams?
    val context: Context
    fun attach(view: View)
}

fun interface Clock {
    fun now(): Long
}

/** The base of a network's banner loader. A loader loads only while a host is registered. */
abstract class BannerLoaderBase<P, B : BannerBidderBase>(
    val bidder: BannerBidderBase,
    val provider: BaseLoaderConfig
) {
    val logger = common.Logging
    var host: BannerHost? = null
    var clock = Clock { System.currentTimeMillis() }

    val adNetwork: AdNetwork get() = provider.adNetwork
    val priority: Int get() = provider.priority
    val adType: String get() = provider.adType
    val bidType: BidType get() = bidder.bidType

    fun failure(placement: String, message: String?): LoadResult {
        logger.logger.warning("[$adNetwork] load failed on $placement: $message")
        return LoadResult.Failure(adNetwork, placement, message)
    }

    abstract suspend fun load(bid: Triple<*, PriceInfo, String>?, loadRequest: LoadRequest, startTime: Long): LoadResult
}
