package com.inmobi.compliance

/** Stand-in for the InMobi SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object InMobiPrivacyCompliance {
    var doNotSell: Boolean? = null; private set
    @JvmStatic fun setDoNotSell(value: Boolean) { doNotSell = value }
}
