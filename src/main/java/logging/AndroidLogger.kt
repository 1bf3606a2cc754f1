package logging

import android.util.Log
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogManager
import java.util.logging.LogRecord
import java.util.logging.Logger

/**
 * java.util.logging kayıtlarını Android logcat'e yönlendirir.
 */
abstract class AndroidLogger(
    val    tag   : String,
    loggerName: String
) {
    val logger = Logger
        .getLogger(loggerName)
        .apply {
            // Records go only to this logger's own handler, so parent handlers do not print them a
            // second time.
            useParentHandlers = false
            // The logger lets every level through, and the handler's level decides what reaches
            // logcat.
            level             = Level.ALL
        }

    /**
     * The handler starts at OFF, so nothing is written until setLevel is called with another
     * level.
     */
    val handler = AndroidLogHandler().apply { level = Level.OFF }

    var enabled: Boolean = true

    /** The same flag and logger under the other names that their readers use. */
    val isEnabled: Boolean get() = enabled
    val isLoggable: Boolean get() = enabled
    val javaLogger: Logger get() = logger
    val delegate: Logger get() = logger

    init {
        with(LogManager.getLogManager()) {
            addLogger(logger)
            // The handler is added only if this logger does not already hold it.
            if(!logger.handlers.contains(handler)) {
                logger.addHandler(handler)
            }
        }
    }

    /**
     * Loglama seviyesi ayarlamak için fonksiyon.
     * @param newLevel Yeni seviye belirlemek için gereken değer.
     */
    open fun setLevel(newLevel: Level) {
        handler.level = newLevel
        // Callers can check enabled to skip building a message while output is off.
        enabled       = newLevel != Level.OFF
    }

    inner class AndroidLogHandler(): Handler() {
        /**
         * Kaydı Android logcat'e yazar.
         * @param record Loglanacak veri barındıran değer.
         */
        override fun publish(record: LogRecord) {
            if (!isLoggable(record)) return

            // When the record has an exception, its stack trace follows the message on a new line.
            val sb = StringBuilder("${record.message}\n").apply {
                record.thrown?.also { throwable ->
                    append(Log.getStackTraceString(throwable))
                }
            }.toString()

            // A level missing from the table is written as VERBOSE.
            val level = LogLevelPriorities.levelPriorities[record.level] ?: Log.VERBOSE
            Log.println(level, tag, sb)
        }

        override fun flush() = Unit

        override fun close() = Unit
    }
}
