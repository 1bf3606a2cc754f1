/*
 * Bidder fixed to post-bid, so its source resolves to the secondary settings entry; primary is
 * chosen only for prebid.
 */
package ads.bidmachine

import c4.BidType
import n8.BannerBidConfig
import p8.BannerBidderBase
import s8.BidSource

/**
 * BidMachine banner bidder.
 */
internal class BidMachineBannerBidder(
    private val config: BannerBidConfig
) : BannerBidderBase(config) {

    override val bidType: BidType = BidType.POST_BID

    override val source: BidSource
        get() = when (bidType) {
            BidType.PREBID -> config.settings.primary
            BidType.POST_BID -> config.settings.secondary
        }
}
