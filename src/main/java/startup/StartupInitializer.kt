package startup

import android.app.Application
import modules.Modules

/**
 * Start-up work that runs once, in the main process only (MultiProcessApplication calls it).
 */
object StartupInitializer {

    @Volatile
    var application: Application? = null
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
        Modules.initialize(application)
    }
}
