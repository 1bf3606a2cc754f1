package com.moloco.sdk.internal

/** Stand-in for the Moloco SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object MolocoLogger {
    var logEnabled = false; private set
    @JvmStatic fun setLogEnabled(value: Boolean) { logEnabled = value }
}
