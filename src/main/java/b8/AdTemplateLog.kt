/*
 * Writes ad template messages through the inherited logger only while enabled is set: important
 * debug lines go out at INFO, others at FINE, and errors at WARNING with the throwable.
 */
package b8

import java.util.logging.Level
import logging.AndroidLogger

/** The ad template runtime's logger. */
object AdTemplateLog : AndroidLogger("AdTemplate", "AdTemplate") {
    @JvmStatic
    fun debug(tag: String, message: String, important: Boolean) {
        if (enabled) logger.log(if (important) Level.INFO else Level.FINE, "[$tag] $message")
    }

    @JvmStatic
    fun error(error: Throwable) {
        if (enabled) logger.log(Level.WARNING, error.toString(), error)
    }
}
