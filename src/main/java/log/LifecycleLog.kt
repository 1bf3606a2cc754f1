package log

import logging.AndroidLogger

/**
 * The logger of the activity and fragment lifecycle streams.
 */
object LifecycleLog : AndroidLogger("Lifecycle", "com.lorrafen.lifecycle")
