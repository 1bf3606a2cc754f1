package consent

import o30.p
import showads.ShowAdsState
import vendorresult.VendorListResult

class OptionalMapper(private val function: ConsentStreamFactory) : s30.f_2<ShowAdsState, p<VendorListResult>> {
    /**
     * Returns the factory stream as is; SHOW_ADS_CONSENT states are filtered before this stage.
     */
    override fun apply(t: ShowAdsState): p<VendorListResult> = function(t)
}
