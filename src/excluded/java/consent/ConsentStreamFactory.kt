package consent

import b40.i
import showads.ShowAdsState
import vendorresult.VendorListResult

/**
 * Loads the vendor list and maps it to a result, with a fallback on error
 */
class ConsentStreamFactory(
    private val consentManager: ConsentMigration
) : (ShowAdsState) -> i<VendorListResult> {
    /**
     * The state argument is unused; each emission calls vendorListManager.load() again and wraps
     * the mapped result with a fallback.
     */
    override fun invoke(it: ShowAdsState): i<VendorListResult> {
        val vendorList = consentManager.attribution.vendorListManager.load()
        val mapped = b40.h(vendorList, ResultMapper(androidx.compose.ui.text.q(1)))
        return i(mapped, androidx.fragment.app.m(), null)
    }
}
