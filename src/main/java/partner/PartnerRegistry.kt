package partner

import analytics.AnalyticsType
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Supplier

/** A partner of the partner consent: an analytics service. */
typealias Partner = AnalyticsType

typealias AnalyticsData = AnalyticsType

/**
 * The ad networks whose consent the engine reports: each network's name, with its IAB vendor id
 * when it is an IAB vendor (null when its consent is the ads consent itself).
 */
class PartnerRegistry {
    private val networks = ConcurrentHashMap<String, Int>()
    private val nonIab = ConcurrentHashMap.newKeySet<String>()

    fun register(network: String, iabVendorId: Int?) {
        if (iabVendorId != null) networks[network] = iabVendorId else nonIab.add(network)
    }

    val iabNetworks: Map<String, Int> get() = networks
    val otherNetworks: Set<String> get() = nonIab
}

object PartnerModule {
    val provider: Supplier<Any> = Supplier { registry }
    private val registry = PartnerRegistry()
}
