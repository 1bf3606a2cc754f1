package adnetwork

import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.Mediator
import com.lorrafen.ads.fragmentation.BooleanConsentConsumer
import com.lorrafen.ads.fragmentation.ConsentConsumer
import com.lorrafen.ads.fragmentation.EnableTestingConsumer
import consent2.ConsentInfo

/** One ad network's consent and test-mode settings, as the network's SDK takes them. */
interface AdNetworkFragment {
    val adNetwork: AdNetwork
    val boolConsentConsumer: BooleanConsentConsumer?
    val enableTesting: EnableTestingConsumer?
    val iabConsentConsumer: ConsentConsumer<ConsentInfo>?

    /** Whether consent is handed on where no regulation applies (rest of world). */
    val needConsentInRoW: Boolean

    /** The higher, the earlier this network's consent is set under [mediator]. */
    fun determineConsentPriority(mediator: Mediator): Int = 1
}
