package com.bytedance.sdk.openadsdk.api.init

/** Stand-in for the Pangle SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object PAGConfig {
    var gdprConsent: Int? = null; private set
    var paConsent: Int? = null; private set
    @JvmStatic fun setGDPRConsent(value: Int) { gdprConsent = value }
    @JvmStatic fun setPAConsent(value: Int) { paConsent = value }
}
