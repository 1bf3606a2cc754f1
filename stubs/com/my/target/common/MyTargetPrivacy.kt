package com.my.target.common

/** Stand-in for the myTarget SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object MyTargetPrivacy {
    var userConsent: Boolean? = null; private set
    var ccpaUserConsent: Boolean? = null; private set
    @JvmStatic fun setUserConsent(value: Boolean) { userConsent = value }
    @JvmStatic fun setCcpaUserConsent(value: Boolean) { ccpaUserConsent = value }
}

object MyTargetManager {
    var debugMode = false; private set
    @JvmStatic fun setDebugMode(value: Boolean) { debugMode = value }
}
