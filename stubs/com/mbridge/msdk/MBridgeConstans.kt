package com.mbridge.msdk

/** Stand-in for the Mintegral SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object MBridgeConstans {
    @JvmField var DEBUG = false
}
