package adslog

import logging.AndroidLogger

/** The logger of the ads area; [AdsLog.logger] and [LogRegistry.adsLog] are the same one. */
object AdsLogger : AndroidLogger("Ads", "com.lorrafen.ads") {
    fun debug(message: String) = logger.fine(message)
    fun verbose(message: String) = logger.finer(message)
    fun info(message: String) = logger.info(message)
    fun warn(message: String) = logger.warning(message)
}

object AdsLog {
    val logger = AdsLogger
}

object LogRegistry {
    val adsLog = AdsLogger
}
