package applog

import logging.AndroidLogger

/**
 * The logger of the app-wide coroutine scopes (their unhandled exceptions).
 */
class AppLoggers(tag: String, loggerName: String) : AndroidLogger(tag, loggerName) {

    companion object {
        @JvmField
        val log = AppLoggers("AppScope", "com.lorrafen.app")
    }
}
