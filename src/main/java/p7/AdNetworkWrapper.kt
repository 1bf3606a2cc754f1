package p7

import adscope.AdsScope
import adslog.AdsLog
import android.content.Context
import android.os.SystemClock
import com.lorrafen.ads.AdNetwork
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import netinit.NetworkInitRegistry
import y8.StatsTracker

/** Told once when a network's SDK has finished initialising. */
open class InitCallback(private val onDone: () -> Unit = {}) {
    operator fun invoke() = onDone()
}

/** Options of one SDK start. */
class InitOptions(val testMode: Boolean = false)

/**
 * One ad network's SDK: [start] runs [initialize]; when the SDK reports back, the network counts
 * as initialised in NetworkInitRegistry and the time it took goes to the stats tracker.
 */
abstract class AdNetworkWrapper<C>(
    val adNetwork: AdNetwork,
    config: C,
    private val statsTracker: StatsTracker
) {
    lateinit var context: Context
        private set

    var config: C = config
        private set

    open fun applyConfig(config: C) {
        this.config = config
    }

    abstract fun initialize(callback: InitCallback, options: InitOptions)

    fun start(context: Context, options: InitOptions = InitOptions()) {
        this.context = context.applicationContext ?: context
        val started = SystemClock.elapsedRealtime()
        initialize(InitCallback {
            NetworkInitRegistry.markInitialized(adNetwork)
            statsTracker.trackInit(adNetwork, SystemClock.elapsedRealtime() - started)
        }, options)
    }
}

object AdNetworkUtils {
    /** A job that completes once [network] is initialised. */
    fun waitForInitialization(network: AdNetwork): Job =
        AdsScope.scope.launch { NetworkInitRegistry.awaitInitialized(network) }

    fun log(network: AdNetwork, source: String) {
        AdsLog.logger.logger.info("$network initialized by $source")
    }
}
