package consent

import androidx.compose.ui.text.VendorListResultFunction
import billingflow.BillingFlow
import consentstate.ConsentStateManager
import consentstate.ConsentStateStatus
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.util.logging.Level
import logging.ConsentLog as ConsentLogger
import options.OptionsHelper
import showads.ShowAdsFlow
import vendorresult.VendorListNotLoaded
import vendorresult.VendorListResult
import vendorresult.prepareResults

class ConsentMigration(
    showAdsFlow: ShowAdsFlow,
    val attribution: GdprConsentManager,
    val billingFlow: BillingFlow,
    val consentState: ConsentStateManager,
    val vendorListStateInfoHelper: VendorListStateInfoHelper
) {
    val partnerListHelper = PartnerListHelper
    val optionsHelper = OptionsHelper
    val filledWaterfallIds: Set<Int> = setOf(2878)

    /**
     * Every subscription below is made once, during construction, and each chain is given the same
     * scheduler.
     */
    init {
        val vendorListManager = attribution.vendorListManager
        val scheduler = Schedulers.computation()

        // An accepted consent without stored vendor list state info or partner list is applied again
        if (attribution.state == GdprConsentStatus.ACCEPTED &&
            (attribution.currentVendorListStateInfo() == null || attribution.currentPartnerList() == null)
        ) {
            val logger = ConsentLogger.logger
            if (logger.isEnabled) {
                logger.javaLogger.log(Level.FINE, "Wrong consent state detected: running a fix")
            }
            // GdprAcceptedHandler re-checks ACCEPTED when the result arrives, so a status changed
            // meanwhile is left alone.
            val vendorListResult = vendorListManager.load().map(AcceptCallback(VendorListResultFunction(1)))
            val withFallback = vendorListResult.onErrorReturn { VendorListNotLoaded }
            withFallback.doOnSuccess(GdprAcceptedHandler(this)::invoke)
                .subscribeOn(scheduler)
                .subscribe()
        }

        // Reloads the vendor list on show-ads state or vendor list updates, except while the ads consent is shown
        val showAdsStates = Observable.combineLatest(
            showAdsFlow.getStateFlow(),
            vendorListManager.updates.startWith(Unit),
            BiFunction(StateReducer()),
        )
        // While SHOW_ADS_CONSENT is the state, neither show-ads changes nor vendor list updates
        // trigger a reload.
        val filtered = showAdsStates.filter(ShowAdsConsentFilter(ShowAdsConsentPredicate()))
        val results = prepareResults(filtered.concatMapSingle(OptionalMapper(ConsentStreamFactory(this))))
        // An accepted consent is applied again with a list of another version.
        val withResultHandler = results.doOnNext(VendorListUpdateHandler(this)::invoke)
        withResultHandler.subscribeOn(scheduler).subscribe()

        // The partner list updates (with their mapper and handler, merged lambdas absent from the
        // tree) are cut: see README.

        // Checked only at construction: any state other than UNKNOWN here means no acceptance
        // watcher is set up.
        if (consentState.getState() == ConsentStateStatus.UNKNOWN) {
            val stateUpdates = consentState.changes
            val accepted = stateUpdates.filter(Predicate(AcceptedPredicate(this)))
            accepted.firstElement().doOnSuccess(ConsentAcceptedHandler(this)::invoke)
                .subscribeOn(scheduler)
                .subscribe()
        }

        // The list-state updates (ListMapper/ValueMapper and their handler, a merged lambda absent
        // from the tree) are cut: see README.
    }
}
