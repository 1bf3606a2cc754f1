package com.google.android.gms.ads.initialization

/** Stand-in for Google Mobile Ads' init listener and status (not on Maven Central). */
fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}

class InitializationStatus(val adapterStatusMap: Map<String, Any>)
