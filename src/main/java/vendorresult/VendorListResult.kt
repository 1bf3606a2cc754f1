package vendorresult

import io.reactivex.Observable

/** The outcome of a vendor list load for the GDPR state repair. */
abstract class VendorListResult

/** The vendor list loaded (the same class as the wrapper that maps a loaded list to its result). */
typealias VendorListLoaded = consent.state.ValueHolder

/** The vendor list failed to load. */
object VendorListNotLoaded : VendorListResult()

/** The loaded lists of successive reloads: a reload that failed leaves the stored consent as it is. */
fun prepareResults(results: Observable<VendorListResult>): Observable<VendorListResult> = results.filter { it is VendorListLoaded }
