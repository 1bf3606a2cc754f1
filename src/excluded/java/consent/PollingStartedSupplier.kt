package consent

import ad.inventory.u0_2

/**
 * test needs a NonNegativeFilter target and get a u0_2 target; the other cast fails.
 */
class PollingStartedSupplier(private val target: Any) : s30.g_2<Int>, i20.b_2 {
    override fun test(state: Int): Boolean = (target as NonNegativeFilter).invoke(state)
    override fun get(): Any = with(target as u0_2) { "($e) Polling started (waterfallId - $k, ad unit count - ${l.size})" }
}
