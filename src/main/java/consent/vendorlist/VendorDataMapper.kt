package consent.vendorlist

import consent.vendorlist.VendorList

/**
 * Maps a [VendorList] to [VendorListData] through [VendorListLocalizer].
 */
class VendorDataMapper(
    @JvmField val mapper: VendorListLocalizer
) : io.reactivex.functions.Function<VendorList, VendorListData> {

    /**
     * Delegates directly; the language choice is made in the localizer.
     */
    override fun apply(vendorList: VendorList): VendorListData =
        mapper.invoke(vendorList)
}
