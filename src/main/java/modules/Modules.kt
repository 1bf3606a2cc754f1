package modules

import android.content.Context

/**
 * The composition root: builds the program's modules once per process. ModulesInitializer calls it
 * when the process starts, StartupInitializer again in the main process; later calls find it built.
 */
object Modules {

    @Volatile
    private var context: Context? = null

    /** The ad networks' consent and test-mode settings; the consent facade hands them its consent. */
    internal lateinit var adNetworks: com.lorrafen.ads.fragmentation.AdNetworkFragments

    internal lateinit var adMob: ads.admob.AdMobWrapperImpl

    val isInitialized: Boolean
        get() = context != null

    @JvmStatic
    @Synchronized
    fun initialize(context: Context) {
        if (this.context != null) return
        this.context = context.applicationContext ?: context
        adNetworks = com.lorrafen.ads.fragmentation.AdNetworkFragments(this.context!!)
        adMob = ads.admob.AdMobWrapperImpl(s7.AdMobConfig(), { countryData, _ -> countryData },
            { network, ms -> adslog.AdsLog.logger.info("$network started in $ms ms") }).apply { start(context) }
    }
}
