package consent

import androidx.compose.foundation.layout.r1
import androidx.compose.foundation.layout.z0
import billingflow.BillingFlow
import consentlogging.ConsentLogger
import consentstate.ConsentStateManager
import consentstate.ConsentStateStatus
import java.util.logging.Level
import options.OptionsHelper
import partners.PartnerListHelper
import showads.ShowAdsFlow
import vendorlist.VendorListStateInfoHelper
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
        val scheduler = j40.a_2.b
        val onError = u30.a_2.e
        val emptyConsumer = u30.a_2.d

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
            val vendorListResult = b40.h(vendorListManager.load(), AcceptCallback(VendorListResultFunction()))
            val withFallback = b40.i(vendorListResult, ay.n_2(1), null)
            b40.d_2(withFallback, s30.e_2(GdprAcceptedHandler(this)::invoke))
                .c(scheduler)
                .a(w30.g_2(emptyConsumer, onError))
        }

        // Reloads the vendor list on show-ads state or vendor list updates, except while the ads consent is shown
        val showAdsStates = o30.h.d(
            showAdsFlow.states.observe(),
            a40.q(vendorListManager.updates),
            com.mbridge.msdk.config.component.vc.a_2(StateReducer()),
        )
        // While SHOW_ADS_CONSENT is the state, neither show-ads changes nor vendor list updates
        // trigger a reload.
        val filtered = a40.j(showAdsStates, ShowAdsConsentFilter(ShowAdsConsentPredicate()))
        val results = prepareResults(a40.n_2(filtered, OptionalMapper(ConsentStreamFactory(this))))
        val withResultHandler = a40.g_2(
            results,
            s30.e_2(androidx.compose.foundation.text.contextmenu.internal.e_2(this, 2)::invoke),
        )
        a40.e0_2(withResultHandler, scheduler).l(emptyConsumer, onError, u30.a_2.c)

        val partnerUpdates = attribution.partnerListState.updates
        val partnerMapper = com.smaato.sdk.banner.model.csm.b_2(
            androidx.compose.foundation.text.contextmenu.internal.g_2(this, 1)
        )
        val partnerStream = y30.e_2(partnerUpdates, partnerMapper)
        val partnerHandled = y30.g_2(partnerStream, s30.e_2(r1(this, 1)::invoke), emptyConsumer)
        y30.h(partnerHandled, scheduler).b(y30.b_2())

        // Checked only at construction: any state other than UNKNOWN here means no acceptance
        // watcher is set up.
        if (consentState.state == ConsentStateStatus.UNKNOWN) {
            val stateUpdates = consentState.stateUpdates
            val accepted = a40.j(stateUpdates, ay.d0_2(AcceptedPredicate(this), 3))
            b40.d_2(a40.h(accepted), s30.e_2(ConsentAcceptedHandler(this)::invoke))
                .c(scheduler)
                .a(w30.g_2(emptyConsumer, onError))
        }

        val listUpdates = consentState.listState.updates
        // ValueMapper kind 0 ignores the emitted value and always reads the current listState
        // items.
        val listStream = y30.e_2(listUpdates, ListMapper(ValueMapper(this, 0)))
        val listHandled = y30.g_2(listStream, s30.e_2(z0(this, 1)::invoke), emptyConsumer)
        y30.h(listHandled, scheduler).b(y30.b_2())
    }
}
