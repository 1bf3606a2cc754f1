package processname

import android.content.Context

/**
 * Asks the framework's ActivityThread for the current process name by reflection.
 */
class FallbackProcessNameResolver : ProcessNameResolver {
    override fun getProcessName(pid: Int, context: Context): String =
        Class.forName("android.app.ActivityThread")
            .getDeclaredMethod("currentProcessName")
            .invoke(null) as String?
            ?: ""
}
