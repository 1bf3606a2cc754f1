/*
 * Read-only consent view: which regulations apply, per-network ad permissions, the region, and the
 * TCF and CCPA strings.
 */
package consent2

import region.RegionState

interface ConsentInfo {

    fun isCcpaApplicable(): Boolean

    fun isGdprApplicable(): Boolean

    fun isNetworkAllowed(networkName: String): Boolean

    fun isAdsAllowed(networkName: String): Boolean

    val region: RegionState

    val tcfString: String?

    val ccpaString: String?

}
