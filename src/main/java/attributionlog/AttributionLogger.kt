package attributionlog

import logging.AndroidLogger

/**
 * The logger of the attribution start (config update, timeout).
 */
class AttributionLogger(tag: String, loggerName: String) : AndroidLogger(tag, loggerName) {

    companion object {
        @JvmField
        val logger = AttributionLogger("Attribution", "com.lorrafen.attribution")
    }
}
