package consent

import io.reactivex.functions.Predicate

/**
 * test needs a NonNegativeFilter target. The ad inventory's "Polling started" log supplier (get, over
 * `ad.inventory.u0_2` and an R8-renamed supplier interface, absent from the tree) is cut: see README.
 */
class PollingStartedSupplier(private val target: Any) : Predicate<Int> {
    override fun test(state: Int): Boolean = (target as NonNegativeFilter).invoke(state)
}
