/*
 * Two bid kinds, prebid and post-bid.
 */
package c4

enum class BidType { PREBID, POST_BID }
