package processname

import android.content.Context

/**
 * One way of finding the name of a process. An empty string means that this way could not tell it.
 */
interface ProcessNameResolver {
    fun getProcessName(pid: Int, context: Context): String
}
