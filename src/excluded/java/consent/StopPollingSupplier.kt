package consent

import ad.inventory.u0_2

/**
 * Creates information message if ad unit polling is stopped
 */
class StopPollingSupplier(private val target: Any) : s30.b_2<Int, Int, Boolean>, i20.b_2 {
    /**
     * Returns true for matching versions; target must be a VendorVersionComparator here and a u0_2
     * for get.
     */
    override fun apply(oldVersion: Int, currentVersion: Int): Boolean =
        (target as VendorVersionComparator).invoke(oldVersion, currentVersion)
    override fun get(): Any = with(target as u0_2) { "($e) Stop polling. Waterfall already filled with expensive ads" }
}
