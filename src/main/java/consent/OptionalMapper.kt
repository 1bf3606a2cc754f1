/*
 * Adapts ConsentStreamFactory to an RxJava Function so that concatMapSingle can call it; the
 * returned Single serves as the SingleSource.
 */
package consent

import io.reactivex.SingleSource as p
import io.reactivex.functions.Function
import showads.ShowAdsState
import vendorresult.VendorListResult

class OptionalMapper(private val function: ConsentStreamFactory) : Function<ShowAdsState, p<VendorListResult>> {
    override fun apply(t: ShowAdsState): p<VendorListResult> = function(t)
}
