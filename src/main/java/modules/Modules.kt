package modules

import android.app.Application
import android.content.Context
import com.lorrafen.crosspromo.PresentationApi
import connection.ConnectionManager

/**
 * The composition root: builds the program's modules once per process. ModulesInitializer calls it
 * when the process starts, StartupInitializer again in the main process; later calls find it built.
 */
object Modules {

    @Volatile
    private var context: Context? = null

    val isInitialized: Boolean
        get() = context != null

    @Volatile
    private var crossPromo: PresentationApi? = null

    /** What the cross-promotion screens report to. */
    internal val presentationApi: PresentationApi
        get() = crossPromo ?: synchronized(this) {
            crossPromo ?: (checkNotNull(context) as Application)
                .let { app -> PresentationApi(app) { ConnectionManager.get(app).httpClient() } }
                .also { crossPromo = it }
        }

    @JvmStatic
    @Synchronized
    fun initialize(context: Context) {
        if (this.context != null) return
        this.context = context.applicationContext ?: context
    }
}
