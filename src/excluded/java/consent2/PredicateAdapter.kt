package consent2

import s30.g_2

/**
 * Bridges a (Unit) -> Boolean, such as ShouldBlockFunction, to the g_2 test interface.
 */
class PredicateAdapter(
    private val function: (Unit) -> Boolean,
) : g_2<Unit> {
    override fun test(p0: Unit): Boolean = function(p0)
}
