package com.yandex.mobile.ads.common

/** Stand-in for the Yandex Mobile Ads SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object MobileAds {
    var userConsent: Boolean? = null; private set
    var locationConsent: Boolean? = null; private set
    var logging = false; private set
    @JvmStatic fun setUserConsent(value: Boolean) { userConsent = value }
    @JvmStatic fun setLocationConsent(value: Boolean) { locationConsent = value }
    @JvmStatic fun enableLogging(value: Boolean) { logging = value }
}
