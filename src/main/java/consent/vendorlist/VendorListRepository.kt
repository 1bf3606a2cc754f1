/*
 * Owns the stored vendor list. It decides from settings, region data and the device language
 * whether the stored copy is current, and serves it from storage through an io-scheduled mapping
 * chain. Network refreshes run through VendorListRefreshTask, started either by getVendorList or
 * by a background subscription in init that merges four trigger streams. saveVendorList writes the
 * settings and the JSON file under a shared lock, then notifies vendorsCountFlow and
 * vendorListSubject.
 */
package consent.vendorlist

import android.content.Context
import androidx.compose.animation.core.ConsentChangeLogger
import androidx.compose.animation.core.RequiredVersionFilter
import androidx.compose.animation.core.ServerVersionLogger
import blocking.AppBlockManager
import com.lorrafen.config.utils.InvalidTypeParserFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import common.RefreshTracker
import dto.VendorListMapper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import logging.ConsentLog
import gdpr.GdprConsentSettings
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level
import privacy.PrivacyConsentSettings
import region.RegionRepository
import utils.ContextUtils

class VendorListRepository(
    updateRequests: Observable<*>,
    val settings: VendorListSettings,
    val gdprConsentSettings: GdprConsentSettings,
    val privacyConsentSettings: PrivacyConsentSettings,
    val context: Context,
    val regionRepository: RegionRepository,
    val networkConfig: VendorListNetworkConfig,
    val appBlockManager: AppBlockManager
) : VendorListLoader {

    /**
     * This single Gson instance is shared by VendorListJsonFunction and VendorListPipelineStep to
     * decode VendorListDto.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(InvalidTypeParserFactory())
        .create()

    val vendorListMapper = VendorListMapper()
    val refreshTracker = RefreshTracker()
    val vendorListSubject = PublishSubject.create<Unit>()
    val lock = ReentrantLock()
    /**
     * A BehaviorSubject replays the latest count to new subscribers. It is fed by saveVendorList
     * and by the embedded asset loader.
     */
    val vendorsCountFlow = BehaviorSubject.create<Int>()
    val vendorListSource = lazy(VendorListSourceInitializer(this))

    init {
        // Merge all update triggers and handle them on the io scheduler
        val updateSource = VendorListUpdateSource(this)
        val updates = Observable.create(updateSource)
        val updateMapper = UpdateEventMapper(0)
        val updateEvents = updates.map(updateMapper::invoke)
        val requestMapper = ConsentChangeLogger(1)
        val requestFunction = MapperFunction(requestMapper, 0)
        val requestEvents = updateRequests.map(requestFunction)
        val configChanges = regionRepository.configSource.observe()
        val configFilter = RequiredVersionFilter(1)
        val filteredConfig = configChanges.filter { configFilter(it) as Boolean }
        val configMapper = ServerVersionLogger(1)
        val configEvents = filteredConfig.map { configMapper(it)!! }
        val regionUpdates = regionRepository.regionUpdates
        // The scan is seeded with the current region, so the first update is compared against it.
        // With RegionAccumulator, a switch from a non-EU region to EU yields (true, EU), while EU
        // to EU yields (false, EU).
        val initialState = Pair(false, regionRepository.getRegion())
        val accumulator = RegionAccumulator()
        val accumulatorFunction = RegionAccumulatorFunction(accumulator)
        val scanned = regionUpdates.scan(initialState, accumulatorFunction)
        val regionSwitches = scanned.filter(RegionChangePredicate())
        val regionMapper = RegionChangeMapper()
        val merged = Observable.mergeArray(
            updateEvents,
            requestEvents,
            configEvents,
            regionSwitches.map(regionMapper::invoke)
        )
        val handler = io.bidmachine.VendorListRefreshFunction(this)
        // concatMapCompletable runs one handler Completable at a time in arrival order, so
        // triggered refreshes never overlap. After onErrorComplete, the first error completes the
        // chain and later triggers are no longer handled.
        val handled = merged.concatMapCompletable(handler)
        val scheduler = Schedulers.io()
        handled.subscribeOn(scheduler).onErrorComplete().subscribe()
    }

    override fun getVendorList(
        forceRefresh: Boolean,
        validate: Boolean,
        timeoutMillis: Long?,
        allowCached: Boolean
    ): Single<VendorList> {
        // validate is ignored on this path. A current list, or a usable one when allowCached is
        // set, is read without validation.
        if (isUpToDate() || (isCachedVersionUsable() && allowCached)) {
            val logger = ConsentLog
            val shouldLog = logger.enabled
            val LOG_TAG = "[VendorList]"
            if (shouldLog) {
                logger.delegate.log(Level.FINE, "$LOG_TAG get vendorList, loading cached version")
            }
            return loadVendorList(false)
        } else {
            val logger = ConsentLog
            val shouldLog = logger.enabled
            val LOG_TAG = "[VendorList]"
            if (shouldLog) {
                logger.delegate.log(Level.FINE, "$LOG_TAG get vendorList, outdated version detected. Start refresh...")
            }
            val task = VendorListRefreshTask(this, forceRefresh)
            val deferred = Completable.defer(task)
            // Deferred so the tracker's completion is fetched only after the task Completable
            // finishes, not when getVendorList is called.
            val running = Completable.defer { refreshTracker.completion() }
            var refresh: Completable = deferred.andThen(running)
            val unit = TimeUnit.MILLISECONDS
            if (timeoutMillis != null) {
                val scheduler = Schedulers.computation()
                // The timeout covers the task and the tracker wait together. On expiry the
                // TimeoutException, like any other refresh error, goes to RefreshFallback.
                refresh = refresh.timeout(timeoutMillis, unit, scheduler)
            }
            val fallback = RefreshFallback(this, validate)
            val completed = refresh.onErrorResumeNext(fallback)
            val source = loadVendorList(validate)
            // delaySubscription holds the stored-list read until the refresh chain completes, so a
            // successful refresh's saved file is the one that gets read.
            return source.delaySubscription(completed.toObservable<Unit>())
        }
    }

    fun getStoredVersion(): Int = settings.getVendorListVersion().get()

    fun isUpToDate(): Boolean {
        // Stored specification version must be at least 3
        val isSpecVersionOk = settings.getSpecificationVersion().get() >= 3
        // A stored version of -1 is never accepted. Otherwise the stored version must reach the
        // version RegionRepository requires: stored 40 against a required 38 passes, while 37
        // fails.
        val isVersionOk = getStoredVersion() >= regionRepository.getVendorListVersion() && getStoredVersion() != -1
        // saveVendorList stores the language used for the fetch, so a change in device language
        // makes the list stale even at a sufficient version.
        val isLanguageOk = ContextUtils.getLanguageTag(context) == settings.getLanguage().get()
        return isVersionOk && isSpecVersionOk && isLanguageOk
    }

    /**
     * Looser than isUpToDate: it ignores the required version and the language. It checks only
     * that the stored version is not -1 and that the spec version is at least 3.
     */
    fun isCachedVersionUsable(): Boolean =
        getStoredVersion() != -1 && settings.getSpecificationVersion().get() >= 3

    fun loadVendorList(validate: Boolean): Single<VendorList> {
        val reader = StoredVendorListReader(this)
        val stored = Single.fromCallable(reader)
        val parseJson = VendorListJsonFunction(this)
        val parsed = stored.map(VendorListConverter(parseJson))
        val localizer = VendorListLocalizer(this)
        val mapped = parsed.map(VendorDataMapper(localizer)).subscribeOn(Schedulers.io())
        val validator = CachedVendorListValidator(this, validate)
        val validated = mapped.map(VendorListValidation(validator))
        val cacheAdapter = VendorListCacheAdapter(validator)
        return validated.map(VendorListStateSetter(cacheAdapter, 0))
    }

    fun saveVendorList(source: VendorList, language: String, json: String) {
        val repo = this
        val settingsRef = settings
        // The lock keeps the five settings writes and the file write of one save from interleaving
        // with another save.
        repo.lock.lock()
        try {
            settingsRef.getSpecificationVersion().set(source.specificationVersion)
            settingsRef.getVendorListVersion().set(source.version)
            settingsRef.getTcfPolicyVersion().set(source.tcfPolicyVersion)
            settingsRef.getLanguage().set(language)
            settingsRef.getVendorsCount().set(source.vendors.size)
            val storedFile = File(repo.context.filesDir, "vendor_list.json")
            storedFile.writeText(json)
        } finally {
            repo.lock.unlock()
        }
        // Notifications are sent after unlock, so subscriber code runs outside the lock.
        repo.vendorsCountFlow.onNext(source.vendors.size)
        repo.vendorListSubject.onNext(Unit)
    }
}
