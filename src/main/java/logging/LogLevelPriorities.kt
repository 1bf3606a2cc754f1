package logging

import android.util.Log
import java.util.logging.Level

/**
 * java.util.logging seviyelerini Android log önceliklerine dönüştürme.
 * Tabloda olmayan seviyeler VERBOSE olarak yazılır.
 *
 * | **java.util.logging** | **Android** |
 * | --------------------- | ----------- |
 * | SEVERE                | ERROR       |
 * | WARNING               | WARN        |
 * | INFO                  | INFO        |
 * | CONFIG                | DEBUG       |
 * | FINE                  | VERBOSE     |
 * | FINER                 | VERBOSE     |
 * | FINEST                | VERBOSE     |
 */
object LogLevelPriorities {
    /**
     * Lookup goes by Level equality. A level whose value matches none of these keys gets no entry,
     * so the handler writes it as VERBOSE.
     */
    val levelPriorities = mapOf(
        Level.FINEST  to Log.VERBOSE,
        Level.FINEST  to Log.VERBOSE,
        Level.FINER   to Log.VERBOSE,
        Level.FINE    to Log.VERBOSE,
        Level.CONFIG  to Log.DEBUG,
        Level.INFO    to Log.INFO,
        Level.WARNING to Log.WARN,
        Level.SEVERE  to Log.ERROR
    )
}
