package n8

import s8.BidSource

/** A banner bidder's sources, primary for pre-bid and secondary for post-bid. */
class BannerBidConfig(val settings: Settings) {
    class Settings(val primary: BidSource, val secondary: BidSource)
}
