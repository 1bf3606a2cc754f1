package consent.vendorlist

/**
 * Checks cached [VendorListData] with a [CachedVendorListValidator].
 */
class VendorListCacheAdapter(
    @JvmField val delegate: Any
) : io.reactivex.functions.Function<Any, VendorListData> {

    /**
     * Works only when the delegate is a CachedVendorListValidator.
     */
    override fun apply(data: Any): VendorListData =
        (delegate as CachedVendorListValidator).invoke(data as VendorListData)
}
