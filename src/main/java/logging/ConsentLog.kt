package logging

import java.util.logging.Logger

/**
 * The consent logger. Its readers reach it as ConsentLog.logger or ConsentLog.log, and test
 * isEnabled/enabled before writing to logger, javaLogger or delegate.
 */
object ConsentLog {
    @JvmField
    val logger: AndroidLogger = object : AndroidLogger("Consent", "consent") {}

    val log: AndroidLogger get() = logger
    val enabled: Boolean get() = logger.enabled
    val delegate: Logger get() = logger.logger
}
