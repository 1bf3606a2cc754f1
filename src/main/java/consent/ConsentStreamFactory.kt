package consent

import io.reactivex.Single
import showads.ShowAdsState
import vendorresult.VendorListResult

/**
 * Loads the vendor list and maps it to a result, with a fallback on error
 */
class ConsentStreamFactory(
    private val consentManager: ConsentMigration
) : (ShowAdsState) -> Single<VendorListResult> {
    /**
     * The state argument is unused; each emission calls vendorListManager.load() again and wraps
     * the mapped result with a fallback.
     */
    override fun invoke(it: ShowAdsState): Single<VendorListResult> {
        val vendorList = consentManager.attribution.vendorListManager.load()
        val mapped = vendorList.map(ResultMapper(androidx.compose.ui.text.VendorListResultFunction(1)))
        return mapped.onErrorReturn { vendorresult.VendorListNotLoaded }
    }
}
