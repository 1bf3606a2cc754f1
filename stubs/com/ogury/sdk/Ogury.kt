package com.ogury.sdk

import android.content.Context

/** Stand-in for the Ogury SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object Ogury {
    val privacyData = mutableMapOf<String, Any>()
    @JvmStatic fun setPrivacyData(context: Context, key: String, value: Boolean) { privacyData[key] = value }
}
