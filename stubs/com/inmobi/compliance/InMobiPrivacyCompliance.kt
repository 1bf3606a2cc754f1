package com.inmobi.compliance

/** Stand-in for the InMobi SDK (not on Maven Central): the members the ads area calls; it keeps what it is told. */
object InMobiPrivacyCompliance {
    var doNotSell: Boolean? = null; private set
    @JvmStatic fun setDoNotSell(value: Boolean) { doNotSell = value }
}
