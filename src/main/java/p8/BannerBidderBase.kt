/*
 * Holds a banner bidder's config; subclasses supply its bid type and source.
 */
package p8

import c4.BidType
import n8.BannerBidConfig
import s8.BidSource

/** A banner network's bidder. */
abstract class BannerBidderBase(val bidConfig: BannerBidConfig) {
    abstract val bidType: BidType
    abstract val source: BidSource
}
