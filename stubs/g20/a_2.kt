// Stand-in for the BidMachine SDK's error (renamed a_2; not on Maven Central): b is its message.
package g20

class a_2(@JvmField val b: String)
