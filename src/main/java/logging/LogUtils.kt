package logging

import java.util.logging.Level
import java.util.logging.Logger

object LogUtils {
    /** Writes [text] followed by [detail], which may be missing. */
    @JvmStatic
    fun log(text: String, detail: String?, logger: Logger, level: Level) = logger.log(level, text + detail.orEmpty())
}
