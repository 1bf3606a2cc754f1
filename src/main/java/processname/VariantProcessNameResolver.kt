package processname

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build

/**
 * Mode 0: [Application.getProcessName] (API 28 and above; the pid is that of the caller's process).
 * Mode 1: the running app processes that [ActivityManager] lists, matched by pid.
 */
class VariantProcessNameResolver(private val mode: Int) : ProcessNameResolver {
    override fun getProcessName(pid: Int, context: Context): String = when (mode) {
        0 -> if (Build.VERSION.SDK_INT >= 28) Application.getProcessName().orEmpty() else ""
        else -> (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .runningAppProcesses
            ?.firstOrNull { it.pid == pid }
            ?.processName
            .orEmpty()
    }
}
