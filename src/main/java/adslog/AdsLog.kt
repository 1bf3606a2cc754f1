package adslog

/** The ads area's logger under the names its files use: both are common.Logging. */
object AdsLog {
    val logger = common.Logging
}

object LogRegistry {
    val adsLog = common.Logging
}
