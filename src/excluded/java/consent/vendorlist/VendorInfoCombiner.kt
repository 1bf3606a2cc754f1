package consent.vendorlist

import m40.q

class VendorInfoCombiner(
    @JvmField val combiner: VendorInfoCombineFunction
) : s30.b_2<q, Any, q> {

    /**
     * A combiner result that is not a q throws ClassCastException here.
     */
    override fun apply(
        countryData: q,
        vendList: Any
    ): q = combiner.invoke(countryData, vendList) as q
}
