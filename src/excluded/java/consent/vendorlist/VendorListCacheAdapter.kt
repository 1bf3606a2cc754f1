package consent.vendorlist

/**
 * Depending on the wrapped object, either checks cached [VendorListData] with a
 * [CachedVendorListValidator] or stores samples for an `rz.k`.
 */
class VendorListCacheAdapter(
    @JvmField val delegate: Any
) : s30.f_2<Any, VendorListData>, vx.i<Any> {

    /**
     * Encodes the received `rz.c` into a sample, stores it and passes it on
     * unless it lies before the position kept in `j`.
     */
    override fun accept(value: Any) {
        val target = delegate as rz.k
        val timedData = value as rz.c
        val timestamp = timedData.b
        val items: pp.a0_2<ux.a_2> = timedData.a
        val bytes = rz.b_2.a(timedData.c, items)
        val sample = rz.k.a_2(timestamp, bytes)
        // The sample is added before the position check, so it is kept even when not passed on.
        target.c.add(sample)
        val position = target.j
        // With any other position, samples timestamped before it stop here.
        if (position != -9223372036854775807L && timedData.b < position) {
            return
        }
        target.d(sample)
    }

    /**
     * Works only when the delegate is a CachedVendorListValidator, as accept needs an rz.k.
     */
    override fun apply(data: Any): VendorListData =
        (delegate as CachedVendorListValidator).invoke(data as VendorListData)
}
