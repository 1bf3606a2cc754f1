/*
 * Passes every show-ads state except SHOW_ADS_CONSENT.
 */
package consent

import showads.ShowAdsState

class ShowAdsConsentPredicate : (ShowAdsState) -> Boolean {
    override fun invoke(it: ShowAdsState): Boolean = it != ShowAdsState.SHOW_ADS_CONSENT
}
