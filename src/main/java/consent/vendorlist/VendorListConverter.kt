package consent.vendorlist

import consent.vendorlist.VendorList

/**
 * Converts the received value to a [VendorList].
 */
class VendorListConverter(
    @JvmField val converter: VendorListJsonFunction
) : io.reactivex.functions.Function<Any, VendorList> {

    /**
     * A converter result that is not a VendorList throws ClassCastException.
     */
    override fun apply(source: Any): VendorList =
        converter.invoke(source as String) as VendorList
}
