package consent

import condition.ConditionChecker
import consent.vendorlist.VendorInfoFactory
import consent2.ConsentManagerImpl
import gdpr.GdprApplyResultsHelper

/** The GDPR consent of the engine, applied with the vendor list. */
class GdprConsentManager(
    val engine: ConsentManagerImpl,
    val regionChecker: RegionChecker,
    val results: GdprApplyResultsHelper,
    val conditions: ConditionChecker,
    val vendorInfoFactory: VendorInfoFactory,
)
