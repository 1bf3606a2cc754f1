package consent.vendorlist

import consent.vendorlist.VendorList

/**
 * Converts the received value to a [VendorList].
 */
class VendorListConverter(
    @JvmField val converter: VendorListJsonFunction
) : s30.f_2<Any, VendorList> {

    /**
     * A converter result that is not a VendorList throws ClassCastException.
     */
    override fun apply(source: Any): VendorList =
        converter.invoke(source) as VendorList
}
