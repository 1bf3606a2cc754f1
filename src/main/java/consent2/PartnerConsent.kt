/*
 * Per-partner consent view: the applicable regulations, the region, and whether each partner is
 * allowed, singly or as a map.
 */
package consent2

import partner.Partner
import region.RegionState

interface PartnerConsent {

    fun isCcpaApplicable(): Boolean

    fun isPartnerAllowed(partner: Partner): Boolean

    fun isGdprApplicable(): Boolean

    fun getPartnerConsents(): Map<Partner, Boolean>

    val region: RegionState

}
