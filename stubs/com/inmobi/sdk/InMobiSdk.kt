package com.inmobi.sdk

/** Stand-in for the InMobi SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object InMobiSdk {
    enum class LogLevel { NONE, ERROR, DEBUG }
    var logLevel = LogLevel.NONE; private set
    @JvmStatic fun setLogLevel(value: LogLevel) { logLevel = value }
}
