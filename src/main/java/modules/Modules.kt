package modules

import android.content.Context

/**
 * The composition root: builds the program's modules once per process. ModulesInitializer calls it
 * when the process starts, StartupInitializer again in the main process; later calls find it built.
 */
object Modules {

    @Volatile
    private var context: Context? = null

    val isInitialized: Boolean
        get() = context != null

    @JvmStatic
    @Synchronized
    fun initialize(context: Context) {
        if (this.context != null) return
        this.context = context.applicationContext ?: context
        consentsdk.Consent.initialize(context)
    }
}
