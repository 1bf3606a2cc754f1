package com.applovin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Stand-in for the AppLovin SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object AppLovinPrivacySettings {
    var hasUserConsent: Boolean? = null; private set
    var doNotSell: Boolean? = null; private set
    @JvmStatic fun setHasUserConsent(value: Boolean, context: Context) { hasUserConsent = value }
    @JvmStatic fun setDoNotSell(value: Boolean, context: Context) { doNotSell = value }
}

class AppLovinSdkSettings {
    var isVerboseLogging: Boolean = false
}

class AppLovinSdk private constructor() {
    val settings = AppLovinSdkSettings()

    companion object {
        private val instance by lazy { AppLovinSdk() }
        @JvmStatic fun getInstance(context: Context): AppLovinSdk = instance
    }
}

object AppLovinSdkUtils {
    @JvmStatic fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run()
        else Handler(Looper.getMainLooper()).post(runnable)
    }
}
