/*
 * Decides at subscription time whether a vendor list refresh should run. If it should, it builds a
 * lazy pipeline that fetches on the io scheduler, maps the pair through VendorListPipelineStep,
 * saves the result and releases the refresh tracker. The checks run in a fixed order: app block,
 * need, freshness, then the in-progress flag. Because the flag comes last, it is claimed only when
 * a fetch will be built. forceRefresh bypasses only the need check.
 */
package consent.vendorlist

import appblock.BlockChecks
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import logging.ConsentLog
import gdpr.GdprConsentState
import java.util.concurrent.Callable
import java.util.logging.Level
import privacy.PrivacyConsentState
import region.Region
import utils.ContextUtils

/**
 * [Callable] that builds the vendor list refresh, or a completed one when the
 * refresh is blocked, not needed, already done or already running.
 */
class VendorListRefreshTask(
    outer: VendorListRepository,
    private val forceRefresh: Boolean
) : Callable<Completable> {
    private val outer = outer
    override fun call(): Completable {
        val repo = outer
        val guard = repo.appBlockManager
        val job = repo.refreshTracker
        val regionRepo = repo.regionRepository
        val appBlock = guard.blockSettings.state

        // Logger
        val logger = ConsentLog
        val LOG_TAG = "[VendorList]"

        // 1. Check if app blocked
        if (BlockChecks.isBlocked(appBlock.value.status)) {
            if (logger.enabled) {
                logger.delegate.log(Level.FINE, "$LOG_TAG app is blocked, skipped")
            }
            return Completable.complete() // complete
        }

        // 2. Check if vendor list needed
        val isGdprUnknownOutsideEu = regionRepo.getRegion() != Region.EU &&
            repo.gdprConsentSettings.getState().get() == GdprConsentState.UNKNOWN
        val isConsentUnknown = repo.privacyConsentSettings.state.get() == PrivacyConsentState.UNKNOWN

        // The refresh is skipped only when all three conditions hold. For example, a region
        // outside the EU, with GDPR and privacy state both UNKNOWN and forceRefresh false, returns
        // an already completed Completable.
        if (isGdprUnknownOutsideEu && isConsentUnknown && !forceRefresh) {
            if (logger.enabled) {
                logger.delegate.log(Level.FINE, "$LOG_TAG vendor list is not needed, ad prefs won't be shown, skipped")
            }
            return Completable.complete()
        }

        // 3. Check if already up-to-date
        if (repo.isUpToDate()) {
            if (logger.enabled) {
                logger.delegate.log(Level.FINE, "$LOG_TAG vendor list is already updated, skipped")
            }
            return Completable.complete()
        }

        // 4. Ensure no other refresh in progress
        if (!job.inProgress.compareAndSet(false, true)) {
            if (logger.enabled) {
                logger.delegate.log(Level.FINE, "$LOG_TAG Refresh already in progress, skipped")
            }
            return job.completion()
        }

        if (logger.enabled) {
            logger.delegate.log(Level.FINE, "$LOG_TAG refresh started")
        }

        // 5. Build pipeline: fetch, parse, save, handle errors
        val language = ContextUtils.getLanguageTag(repo.context)
        val fetcher = VendorListFetcher(repo.networkConfig, language, regionRepo.getVendorListVersion())
        val fetched = Single.create(fetcher).subscribeOn(Schedulers.io())
        val parseStep = VendorListPipelineStep(repo, 0)
        val parsed = fetched.map(androidx.webkit.VendorListStepFunction(parseStep))
        val saved = parsed.doOnSuccess {
            val (json, list) = it as Pair<*, *>
            repo.saveVendorList(list as VendorList, language, json as String)
            // Release follows saveVendorList, so the settings and the stored file are written
            // before the tracker is released. Failures take the doOnError path instead.
            repo.refreshTracker.release()
        }
        val errorHandler = RefreshErrorHandler(repo)
        val handled = saved.doOnError(errorHandler::invoke)

        // ignoreElement drops the (json, list) value and leaves the caller only completion or
        // error.
        return handled.ignoreElement()
    }
}
