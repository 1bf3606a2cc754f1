package com.yahoo.ads

import org.json.JSONObject

/** Stand-in for the Yahoo Mobile SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
open class Consent(val jurisdiction: String) {
    /** The consent as the SDK sends it; the consents the code builds override it. */
    open fun toJSON(): JSONObject = JSONObject()
}

class GdprConsent(val consent: String?) : Consent("gdpr")

class CcpaConsent(val consent: String) : Consent("ccpa")

object YASAds {
    val consents = mutableMapOf<String, Consent>()
    val applied = mutableSetOf<String>()
    var logLevel = 0; private set
    @JvmStatic fun addConsent(value: Consent) { consents[value.jurisdiction] = value }
    @JvmStatic fun applyGdpr() { applied += "gdpr" }
    @JvmStatic fun applyCcpa() { applied += "ccpa" }
    @JvmStatic fun setLogLevel(value: Int) { logLevel = value }
}
