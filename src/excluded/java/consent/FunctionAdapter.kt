/*
 * Casts the mapper's result to Pair, otherwise throwing ClassCastException.
 */
package consent

class FunctionAdapter(private val mappingFunction: ConsentStatusPairMapper) : s30.f_2<Any, Pair<*, *>> {
    override fun apply(value: Any): Pair<*, *> = mappingFunction.invoke(value) as Pair<*, *>
}
