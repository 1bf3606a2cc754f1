/*
 * Registers AdMob with the shared network wrapper base and applies the starting config during
 * construction. It also launches a background job that mutes app audio once this network's
 * initialization wait finishes. initialize hands the SDK a listener that forwards completion to
 * the caller's callback. The adapter is created lazily on first getAdapter call.
 */
package ads.admob

import com.lorrafen.ads.AdNetwork
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.launch
import od.VendorInfoCombineFunction
import p7.AdNetworkUtils
import p7.AdNetworkWrapper
import p7.InitCallback
import p7.InitOptions
import adscope.AdsScope
import dispatchers.AppDispatchers
import r7.AdMobAdapter
import s7.AdMobConfig
import y8.StatsTracker

/**
 * Wrapper for the AdMob network.
 */
internal class AdMobWrapperImpl(
    initialConfig: AdMobConfig,
    combineFunction: VendorInfoCombineFunction,
    statsTracker: StatsTracker
) : AdNetworkWrapper<AdMobConfig>(AdNetwork.ADMOB, initialConfig, statsTracker), AdMobWrapper {
    /**
     * Lazily created AdMob adapter.
     */
    private val adapterLazy by lazy {
        AdMobAdapter(combineFunction)
    }

    init {
        applyConfig(initialConfig)
        AdsScope.scope.launch(AppDispatchers.dispatcher) {
            // Errors while waiting or muting are ignored.
            runCatching {
                // Suspends until the returned job finishes, so setAppMuted runs only after the
                // initialization wait rather than at construction.
                AdNetworkUtils.waitForInitialization(adNetwork).join()
                MobileAds.setAppMuted(true)
            }
        }
    }

    override fun initialize(callback: InitCallback, options: InitOptions) {
        MobileAds.initialize(context, AdMobInitListener(callback))
    }

    fun getAdapter(): AdMobAdapter = adapterLazy
}
