package com.fyber.inneractive.sdk.external

/** Stand-in for the Fyber Marketplace SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object InneractiveAdManager {
    var gdprConsent: Boolean? = null; private set
    var gdprConsentString: String? = null; private set
    var usPrivacyString: String? = null; private set
    var logLevel = 0; private set
    @JvmStatic fun setGdprConsent(value: Boolean) { gdprConsent = value }
    @JvmStatic fun setGdprConsentString(value: String?) { gdprConsentString = value }
    @JvmStatic fun setUSPrivacyString(value: String?) { usPrivacyString = value }
    @JvmStatic fun setLogLevel(value: Int) { logLevel = value }
}
