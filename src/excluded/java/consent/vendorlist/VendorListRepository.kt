package consent.vendorlist

import android.content.Context
import androidx.compose.animation.core.v0_2
import androidx.compose.animation.core.x0_2
import androidx.compose.animation.core.z0
import androidx.media3.common.i1
import blocking.AppBlockManager
import com.lorrafen.config.utils.InvalidTypeParserFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import common.RefreshTracker
import consentlog.ConsentLog
import dto.VendorListMapper
import gdpr.GdprConsentSettings
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level
import privacy.PrivacyConsentSettings
import region.RegionRepository
import utils.ContextUtils

/**
 * Stores the vendor list as a file plus version settings, and reacts to update triggers, update
 * requests, config changes and switches into the EU.
 */
class VendorListRepository(
    updateRequests: a40.t_2<*>,
    val settings: VendorListSettings,
    val gdprConsentSettings: GdprConsentSettings,
    val privacyConsentSettings: PrivacyConsentSettings,
    val context: Context,
    val regionRepository: RegionRepository,
    val networkConfig: VendorListNetworkConfig,
    val appBlockManager: AppBlockManager
) : VendorListLoader {

    /**
     * Shared by the cached-file parse and the fetched parse, so both tolerate the same invalid
     * types.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(InvalidTypeParserFactory())
        .create()

    val vendorListMapper = VendorListMapper()
    val refreshTracker = RefreshTracker()
    val vendorListSubject = k40.d_2<Unit>()
    /**
     * Held only by saveVendorList, around the settings writes and the file write.
     */
    val lock = ReentrantLock()
    val vendorsCountFlow = m50.u<Int>()
    val vendorListSource = lazy(VendorListSourceInitializer(this))

    init {
        // Merge all update triggers and handle them on the io scheduler
        val updateSource = VendorListUpdateSource(this)
        val updates = a40.d_2(updateSource)
        val updateMapper = UpdateEventMapper(0)
        val updateEvents = a40.g_2(updates, s30.e_2(updateMapper::invoke))
        val requestMapper = v0_2(1)
        val requestFunction = MapperFunction(requestMapper, 0)
        val requestEvents = a40.g_2(updateRequests, requestFunction)
        val configChanges = regionRepository.configSource.observe()
        val configFilter = x0_2(1)
        val filteredConfig = a40.j(configChanges, i1(configFilter))
        val configMapper = z0(1)
        val configEvents = a40.g_2(filteredConfig, s30.e_2(configMapper::invoke))
        val regionUpdates = regionRepository.regionUpdates
        // The scan starts from (false, current region), so an update only counts as a switch when
        // the region moves from non-EU to EU.
        val initialState = Pair(false, regionRepository.getRegion())
        val accumulator = RegionAccumulator()
        val accumulatorFunction = RegionAccumulatorFunction(accumulator)
        val scanned = a40.b0_2(regionUpdates, u30.a_2.f_2(initialState), accumulatorFunction)
        val changeCheck = androidx.compose.runtime.saveable.n_2(1)
        val regionSwitches = a40.j(scanned, RegionChangePredicate(changeCheck))
        val regionMapper = RegionChangeMapper()
        val merged = o30.h.i(
            updateEvents,
            requestEvents,
            configEvents,
            a40.g_2(regionSwitches, s30.e_2(regionMapper::invoke))
        ).h(4)
        val handler = io.bidmachine.c(this)
        val handled = a40.l(merged, handler)
        val scheduler = j40.a_2.c
        u30.b_2.a(scheduler, "scheduler is null")
        x30.l(handled, scheduler).b(w30.h())
    }

    override fun getVendorList(
        forceRefresh: Boolean,
        validate: Boolean,
        timeoutMillis: Long?,
        allowCached: Boolean
    ): o30.m<VendorList> {
        // The cached path is taken when the list is up to date, or when a usable cache exists and
        // the caller allows it; otherwise a refresh is built first.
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
            val deferred = x30.d_2(task)
            val running = refreshTracker.completion()
            var refresh: o30.a_2 = x30.a_2(deferred, running)
            val unit = TimeUnit.MILLISECONDS
            // A null timeoutMillis adds no timeout here.
            if (timeoutMillis != null) {
                val scheduler = j40.a_2.b
                u30.b_2.a(unit, "unit is null")
                u30.b_2.a(scheduler, "scheduler is null")
                refresh = x30.m(refresh, timeoutMillis, unit, scheduler)
            }
            val fallback = RefreshFallback(this, validate)
            val completed = x30.k(refresh, com.google.android.exoplayer2.source.t_2(fallback))
            // The returned list is always read from storage, so a refresh only takes effect
            // through what it saved.
            val source = loadVendorList(validate)
            return b40.b_2(source, completed)
        }
    }

    fun getStoredVersion(): Int = settings.getVendorListVersion().get()

    fun isUpToDate(): Boolean {
        // Stored specification version must be at least 3
        val isSpecVersionOk = settings.getSpecificationVersion().get() >= 3
        // -1 marks no stored list and is excluded explicitly, since -1 >= a required version of -1
        // or less would pass; stored 5 with required 7 fails.
        val isVersionOk = getStoredVersion() >= regionRepository.getVendorListVersion() && getStoredVersion() != -1
        // A device language change makes the cache stale even when the versions match.
        val isLanguageOk = ContextUtils.getLanguageTag(context) == settings.getLanguage().get()
        return isVersionOk && isSpecVersionOk && isLanguageOk
    }

    /**
     * Unlike isUpToDate, ignores the required version and the language: any stored list with
     * specification version 3 or more qualifies.
     */
    fun isCachedVersionUsable(): Boolean =
        getStoredVersion() != -1 && settings.getSpecificationVersion().get() >= 3

    fun loadVendorList(validate: Boolean): b40.h<*, VendorList> {
        val reader = StoredVendorListReader(this)
        val stored = b40.f_2(reader)
        val parseJson = VendorListJsonFunction(this)
        val parsed = b40.h(stored, VendorListConverter(parseJson))
        val localizer = VendorListLocalizer(this)
        val mapped = b40.h(parsed, VendorDataMapper(localizer)).c(j40.a_2.c)
        val validator = CachedVendorListValidator(this, validate)
        val validated = b40.h(mapped, VendorListValidation(validator))
        val cacheAdapter = VendorListCacheAdapter(0)
        return b40.h(validated, VendorListStateSetter(cacheAdapter, 0))
    }

    fun saveVendorList(source: VendorList, language: String, json: String) {
        val repo = this
        val settingsRef = settings
        // Settings and file are written under one lock, so concurrent saves cannot mix the
        // versions of one list with the JSON of another.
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
        // Runs after unlocking, so subscribers never run while the lock is held; an exception in
        // the write skips both notifications.
        repo.vendorsCountFlow.e0(source.vendors.size)
        repo.vendorListSubject.e(Unit)
    }
}
