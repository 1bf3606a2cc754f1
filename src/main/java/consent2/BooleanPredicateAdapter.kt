/*
 * Adapts an untyped lambda to an RxJava Predicate by casting its result to Boolean.
 */
package consent2


class BooleanPredicateAdapter(private val predicate: (Any) -> Any?) : io.reactivex.functions.Predicate<Any> {
    override fun test(t: Any): Boolean {
        return predicate.invoke(t) as Boolean
    }
}
