package modules

import android.app.Application
import android.content.Context
import core.CoreComponent
import core.CoreModule
import identification.IdentificationManager
import identification.IdentificationModule
import java.util.function.Supplier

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
        val application = this.context as Application
        // The consent modules' shared services, then the consent facade and its engine.
        val core = CoreComponent(application)
        CoreModule.provider = Supplier { core }
        val identification = IdentificationManager(application)
        IdentificationModule.provider = Supplier { identification }
        consent2.ConsentManager.FACTORY.getInstance(application)
    }
}
