package s8

/** Where a bidder's bids come from: the network's placement for that bid type. */
class BidSource(val placement: String)
