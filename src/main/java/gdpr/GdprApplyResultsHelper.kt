package gdpr

import condition.ConditionChecker
import euvendor.EuVendorInfoHelper
import iab.IabContextWriter
import publisher.PublisherStateProvider
import storage.PreferenceStore

/** Applies the GDPR results to the IAB context under the conditions. */
class GdprApplyResultsHelper(
    val publisher: PublisherStateProvider,
    val iabContext: PreferenceStore,
    val appInfo: PreferenceStore,
    val writer: IabContextWriter,
    val conditions: ConditionChecker,
    val euVendorInfo: EuVendorInfoHelper,
)
