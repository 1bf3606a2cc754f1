package com.amazon.aps_inmobi_adapter

import java.util.logging.Level
import java.util.logging.Logger

/** Logs a message built from three parts, as the demand-only router writes its lines. */
object RouterLogger {
    @JvmStatic
    fun log(prefix: String, value: String, suffix: String, logger: Logger, level: Level) {
        logger.log(level, prefix + value + suffix)
    }
}
