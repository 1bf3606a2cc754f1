/*
 * Loads the data behind the purposes list and moves the view model from loading to loaded, or to
 * the error state on failure. The vendor list and the consent and vendor info are each taken as a
 * flow's first emission under a 10 s overall cap. The list is then built on Dispatchers.Default,
 * and a 300 ms pause comes before the flags are flipped and the list is refreshed.
 */
package consent.adprefs.purposes

import consent.adprefs.ViewState
import consent.vendorlist.VendorListFlows
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.logging.Level
import logging.LogUtils

internal suspend fun PurposesViewModel.fetchVendorList() {
    try {
        //Limit fetching vendorList by 10 sec
        val (vendorListData, config, deviceCookies) = withTimeout(10_000) {
            val vendorListState =
                VendorListFlows.withTimeout(consentModule.getAnalyticsController().vendorListEvents(), 3_000)
                    .first()
            val consentAndVendorInfo = consentModule.getAnalyticsController().consentAndVendorInfoEvents().first()
            Triple(vendorListState, consentAndVendorInfo.first, consentAndVendorInfo.second)
        }
        items = withContext(Dispatchers.Default) {
            //Generate vendor list using all data needed -> app, cookies, gdpr status,
            val listData = generateListData(
                vendorListData!!,
                deviceCookies,
                config,
                listMapper
            )
            listData
        }
        delay(300L)
        loaded.value = true
        loading.value = false
        refreshList()
    } catch (e: Throwable) {
        // Plain cancellation is rethrown so the coroutine stops normally. A
        // TimeoutCancellationException from withTimeout is logged and shown as an error like any
        // other failure.
        if (e is CancellationException && e !is TimeoutCancellationException) throw e
        val log = logger
        val level = Level.WARNING
        if (log.isEnabled) {
            LogUtils.log("Error retrieving vendor list: ", e.message, log.logger, level)
        }
        viewState.value = ViewState.Error
    }
}
