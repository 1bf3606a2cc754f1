package consent

import showads.ShowAdsState

class ShowAdsConsentFilter(
    private val predicate: ShowAdsConsentPredicate
) : s30.g_2<ShowAdsState> {
    /**
     * Delegates to the predicate, so SHOW_ADS_CONSENT alone fails the test.
     */
    override fun test(t: ShowAdsState): Boolean = predicate.invoke(t)
}
