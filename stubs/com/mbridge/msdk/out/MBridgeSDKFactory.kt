package com.mbridge.msdk.out

import android.content.Context

/** Stand-in for the Mintegral SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
class MBridgeSDK {
    var consentStatusSet = false; private set
    var doNotTrack: Boolean? = null; private set
    fun setConsentStatus(context: Context) { consentStatusSet = true }
    fun setDoNotTrackStatus(value: Boolean) { doNotTrack = value }
}

object MBridgeSDKFactory {
    private val sdk by lazy { MBridgeSDK() }
    @JvmStatic fun getMBridgeSDK(): MBridgeSDK = sdk
}
