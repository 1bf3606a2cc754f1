package io.bidmachine

/** Stand-in for the BidMachine SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object BidMachine {
    var loggingEnabled = false; private set
    var testMode = false; private set
    @JvmStatic fun setLoggingEnabled(value: Boolean) { loggingEnabled = value }
    @JvmStatic fun setTestMode(value: Boolean) { testMode = value }
}
