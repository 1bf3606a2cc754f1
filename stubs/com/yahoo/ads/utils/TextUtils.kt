package com.yahoo.ads.utils

/** Stand-in for the Yahoo Mobile SDK's text helper: the one member GppConsent calls. */
object TextUtils {
    @JvmStatic fun isEmpty(value: String?) = value.isNullOrEmpty()
}
