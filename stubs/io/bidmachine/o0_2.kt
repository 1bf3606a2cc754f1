// Stand-in for the BidMachine SDK's auction result (renamed o0_2; not on Maven Central):
// c price, b currency, d creative id.
package io.bidmachine

class o0_2(@JvmField val c: Double, @JvmField val b: String?, @JvmField val d: String?)
