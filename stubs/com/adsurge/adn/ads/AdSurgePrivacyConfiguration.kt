package com.adsurge.adn.ads

/** Stand-in for the AdSurge SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object AdSurgePrivacyConfiguration {
    var userConsent: Boolean? = null; private set
    var doNotSell: Boolean? = null; private set
    @JvmStatic fun setUserConsent(value: Boolean) { userConsent = value }
    @JvmStatic fun setDoNotSell(value: Boolean) { doNotSell = value }
}
