package common

import core.LogTag
import logging.AndroidLogger
import util.MessageSupplier
import java.util.logging.Level

/**
 * Log calls of the ad code, written through [AndroidLogger] to logcat. The one logging entry of the
 * project: `logging.Logging` and `utils.LogUtils` name the same thing.
 */
object Logging : AndroidLogger("Ads", "common.Logging") {

    /** The message is built only while debug output is on (see [setLevel]). */
    @JvmStatic
    fun log(tag: LogTag, message: MessageSupplier) {
        if (enabled && handler.level.intValue() <= Level.FINE.intValue()) {
            logger.log(Level.FINE, "[${tag.name}] ${message.get()}")
        }
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        logger.log(Level.WARNING, throwable.toString(), throwable)
    }
}
