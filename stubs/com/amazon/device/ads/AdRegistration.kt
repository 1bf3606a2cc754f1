package com.amazon.device.ads

/** Stand-in for the Amazon Publisher Services SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object AdRegistration {
    var testing = false; private set
    var logging = false; private set
    @JvmStatic fun enableTesting(value: Boolean) { testing = value }
    @JvmStatic fun enableLogging(value: Boolean) { logging = value }
}
