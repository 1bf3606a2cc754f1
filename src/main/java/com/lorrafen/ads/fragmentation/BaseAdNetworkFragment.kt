/*
 * Shared base for per-network fragments that fixes the network and context. It defaults every
 * optional consumer to null and needConsentInRoW to false, so subclasses override only what their
 * network supports, and it reads initialization state from NetworkInitRegistry.
 */
package com.lorrafen.ads.fragmentation

import adnetwork.AdNetworkFragment
import android.content.Context
import adscope.AdsScope
import com.lorrafen.ads.AdNetwork
import consent2.ConsentInfo
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import netinit.NetworkInitRegistry

internal abstract class BaseAdNetworkFragment(
    final override val adNetwork: AdNetwork,
    val context: Context
) : AdNetworkFragment {

    override val boolConsentConsumer: BooleanConsentConsumer? = null
    override val enableTesting: EnableTestingConsumer? = null
    override val iabConsentConsumer: ConsentConsumer<ConsentInfo>? = null
    override val needConsentInRoW: Boolean = false

    /**
     * Each read starts a new async in AdsScope that suspends until NetworkInitRegistry reports
     * this network ready.
     */
    open val initCompletable: Deferred<Unit>
        get() = AdsScope.scope.async { NetworkInitRegistry.awaitInitialized(adNetwork) }

    open val isInitialized: Boolean get() = NetworkInitRegistry.initializedNetworks.contains(adNetwork)

    /**
     * Personalization is decided per network by looking up this fragment's networkName in the
     * consent info.
     */
    fun ConsentInfo.isPersonalized(): Boolean = isNetworkAllowed(adNetwork.networkName)
}
