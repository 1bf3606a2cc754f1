package consent

import androidx.compose.ui.text.VendorListResultFunction
import io.reactivex.functions.Function
import vendorresult.VendorListResult

/**
 * Serves two interfaces; each method casts target to a different type, so the target must match
 * the method used. The AdSurge SDK's callback branch is cut (see README).
 */
class AcceptCallback(private val target: Any) : Function<Any, VendorListResult> {
    override fun apply(value: Any): VendorListResult =
        (target as VendorListResultFunction).invoke(value) as VendorListResult
}
