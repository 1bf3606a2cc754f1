/*
 * Adapts VendorInfoCombineFunction to RxJava's BiFunction, casting its result to a Pair; any other
 * result type throws ClassCastException.
 */
package consent.vendorlist

import io.reactivex.functions.BiFunction
import od.VendorInfoCombineFunction
import kotlin.Pair as q

class VendorInfoCombiner(
    @JvmField val combiner: VendorInfoCombineFunction
) : BiFunction<q<*, *>, Any, q<*, *>> {

    override fun apply(
        countryData: q<*, *>,
        vendList: Any
    ): q<*, *> = combiner.invoke(countryData, vendList) as q<*, *>
}
