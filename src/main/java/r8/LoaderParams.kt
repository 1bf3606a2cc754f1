package r8

import ads.bidmachine.BidMachineBannerBidder
import m5.BannerConfig

/** What a banner loader is built with. */
internal class LoaderParams(val bidder: BidMachineBannerBidder, val dependencies: Dependencies) {
    class Dependencies(val bannerConfig: BannerConfig)
}
