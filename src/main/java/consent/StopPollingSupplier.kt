package consent

import io.reactivex.functions.BiFunction

/**
 * Compares vendor list versions. The ad inventory's "Stop polling" log supplier (get, over
 * `ad.inventory.u0_2` and an R8-renamed supplier interface, absent from the tree) is cut: see README.
 */
class StopPollingSupplier(private val target: Any) : BiFunction<Int, Int, Boolean> {
    /**
     * Returns true for matching versions; target must be a VendorVersionComparator here and a u0_2
     * for get.
     */
    override fun apply(oldVersion: Int, currentVersion: Int): Boolean =
        (target as VendorVersionComparator).invoke(oldVersion, currentVersion)
}
