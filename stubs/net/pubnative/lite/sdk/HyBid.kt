package net.pubnative.lite.sdk

/** Stand-in for the Pubnative HyBid SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object HyBid {
    var testMode = false; private set
    @JvmStatic fun setTestMode(value: Boolean) { testMode = value }
}
