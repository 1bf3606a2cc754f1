/*
 * Adapts an untyped lambda to an RxJava Function by casting its result to Unit.
 */
package consent2


class UnitFunctionAdapter(private val function: (Any) -> Any?) : io.reactivex.functions.Function<Any, Unit> {
    override fun apply(value: Any): Unit {
        return function.invoke(value) as Unit
    }
}
