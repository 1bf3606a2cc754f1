package net.pubnative.lite.sdk

import android.app.Application

/** Stand-in for the Pubnative HyBid SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object HyBid {
    var testMode = false; private set
    @JvmStatic fun setTestMode(value: Boolean) { testMode = value }
    var databaseResets = 0; private set
    /** The SDK's entry after its database was reset (R8 name `b`): it counts the resets. */
    @JvmStatic fun b(application: Application) { databaseResets++ }
}
