/*
 * Exposes ShowAdsConsentPredicate as an RxJava Predicate so that Observable.filter can drop
 * SHOW_ADS_CONSENT states.
 */
package consent

import io.reactivex.functions.Predicate
import showads.ShowAdsState

class ShowAdsConsentFilter(
    private val predicate: ShowAdsConsentPredicate
) : Predicate<ShowAdsState> {
    override fun test(t: ShowAdsState): Boolean = predicate.invoke(t)
}
