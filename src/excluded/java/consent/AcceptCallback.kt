package consent

import vendorresult.VendorListResult

/**
 * Serves two interfaces; each method casts target to a different type, so the target must match
 * the method used.
 */
class AcceptCallback(private val target: Any) : s30.f_2<Any, VendorListResult>, com.adsurge.adn.d.j {
    override fun a(value: Any?) {
        com.adsurge.adn.n.b_2.a(target as Exception, value as com.adsurge.adn.n.f_2.a_2)
    }

    override fun apply(value: Any): VendorListResult =
        (target as VendorListResultFunction).invoke(value) as VendorListResult
}
