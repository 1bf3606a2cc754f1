package consent

import io.reactivex.functions.Function
import vendorresult.VendorListResult

/** The function that wraps a loaded vendor list as its result. */
typealias VendorListResultFunction = androidx.compose.ui.text.VendorListResultFunction

/**
 * Serves two interfaces; each method casts target to a different type, so the target must match
 * the method used. The AdSurge SDK's callback branch is cut (see README).
 */
class AcceptCallback(private val target: Any) : Function<Any, VendorListResult> {
    override fun apply(value: Any): VendorListResult =
        (target as VendorListResultFunction).invoke(value) as VendorListResult
}
