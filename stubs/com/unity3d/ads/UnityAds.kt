package com.unity3d.ads

/** Stand-in for the Unity Ads SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object UnityAds {
    var debugMode = false; private set
    @JvmStatic fun setDebugMode(value: Boolean) { debugMode = value }
}
