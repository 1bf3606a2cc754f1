package com.unity3d.mediation

/** Stand-in for the Unity LevelPlay SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object LevelPlay {
    var consent: Boolean? = null; private set
    var adaptersDebug = false; private set
    val metaData = mutableMapOf<String, String>()
    @JvmStatic fun setConsent(value: Boolean) { consent = value }
    @JvmStatic fun setMetaData(key: String, value: String) { metaData[key] = value }
    @JvmStatic fun setAdaptersDebug(value: Boolean) { adaptersDebug = value }
}
