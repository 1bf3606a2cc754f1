package consent2

import ccpa.CcpaConsentState
import consent.VendorInfo
import region.RegionState

/** Snapshot of the consent state related to ads consent. */
data class ConsentAdsSnapshot(
    override val region: RegionState,
    val ccpaApplies: Boolean,
    val ccpaConsentState: CcpaConsentState,
    override val ccpaString: String?,

    val gdprApplies: Boolean,
    val gdprConsentState: VendorInfo,
    override val tcfString: String?,
    val gppString: String?,
    val gppSid: String?,
    val gdprBoolPartnersConsent: Map<String, Boolean>,
    val gdprIabPartnersConsent: Map<String, Boolean>,
    val gppApplies: Boolean
) : ConsentInfo {

    /** True when GDPR or CCPA applies or the region is still unknown. */
    val applies: Boolean = gdprApplies || ccpaApplies || region == RegionState.UNKNOWN

    override fun isCcpaApplicable(): Boolean {
        return ccpaApplies
    }

    override fun isGdprApplicable(): Boolean {
        return gdprApplies
    }

    /**
     * Evaluate if the given network is allowed to serve ads.
     *
     * Returns:
     * True if the given network is allowed to serve ads. True if no regulation applies and the region is known.
     */
    override fun isNetworkAllowed(networkName: String): Boolean {
        // CCPA is checked before GDPR, so when both apply only the CCPA opt-out decides.
        return when {
            ccpaApplies -> !ccpaConsentState.optedOut
            gdprApplies -> when {
                gdprConsentState == VendorInfo.REJECTED -> false
                else -> gdprBoolPartnersConsent[networkName]
                    ?: gdprIabPartnersConsent[networkName]
                    ?: false
            }
            // Reached only when no regulation applies but the region is unknown, so the network is
            // denied.
            applies -> false
            else -> true
        }
    }

    /**
     * Evaluate if the given network is allowed to serve ads in the current region; in the second region the GDPR
     * consent must also be accepted.
     */
    override fun isAdsAllowed(networkName: String): Boolean {
        // Branches on RegionState declaration order; reordering its entries changes which rule
        // applies.
        return when (region.ordinal) {
            0 -> false
            1 -> isNetworkAllowed(networkName) && gdprConsentState == VendorInfo.ACCEPTED
            2 -> isNetworkAllowed(networkName)
            // The fourth region allows every network regardless of consent.
            3 -> true
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun toString(): String {
        return "ConsentAdsregion=$region, applies=$applies (gdpr=$gdprApplies, ccpa=$ccpaApplies), " +
            "\nccpaConsentState=$ccpaConsentState, ccpaString=$ccpaString, " +
            "\ngdprConsentState=$gdprConsentState, tcfString=$tcfString, " +
            "\ngppString=$gppString, \ngppSid=$gppSid, " +
            "\ngdprBoolPartnersConsent=$gdprBoolPartnersConsent,\ngdprIabPartnersConsent=$gdprIabPartnersConsent"
    }
}
