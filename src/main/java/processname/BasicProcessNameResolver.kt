package processname

import android.content.Context
import java.io.File

/**
 * Reads the name from /proc/<pid>/cmdline, whose first NUL-terminated field is the process name.
 */
class BasicProcessNameResolver : ProcessNameResolver {
    override fun getProcessName(pid: Int, context: Context): String =
        File("/proc/$pid/cmdline").readText().substringBefore('\u0000').trim()
}
