/*
 * Exposes a Unit-to-Boolean Kotlin function as an RxJava Predicate.
 */
package consent2

import io.reactivex.functions.Predicate

class PredicateAdapter(
    private val function: (Unit) -> Boolean,
) : Predicate<Unit> {
    override fun test(p0: Unit): Boolean = function(p0)
}
