package com.moloco.sdk.internal

import android.util.Log

/** Stand-in for the Moloco SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object MolocoLogger {
    var logEnabled = false; private set
    @JvmStatic fun setLogEnabled(value: Boolean) { logEnabled = value }

    /** Errors go to the Android log under the SDK's tag. */
    @JvmStatic fun error(tag: String, msg: String, exception: Throwable? = null) {
        Log.e("Moloco", "[$tag] $msg", exception)
    }
}
