/*
 * Loads a queue of GAM ad units one at a time, each after an optional delay, and records a status
 * entry for every unit it tries. Successful ads go into a shared pool that holds at most
 * maxCachedAdUnits per format. run starts the chain once, guarded by running, and loadNext takes
 * the next unit and schedules its loader. Each AdUnitLoadListener callback calls loadNext again,
 * so the chain moves on only as loads report back. When the queue is empty, finish sends the
 * collected results and the cached pool ads to the manager's refreshUrl to ask for the next
 * waterfall, or reports failure.
 */
package ad.inventory

import android.content.Context
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import app.bidmachine.adapter.Adapter
import com.google.protobuf.StringValue
import com.google.protobuf.Struct
import com.google.protobuf.Value
import common.LoadError
import common.Logging
import core.LogTag
import common.toStruct
import io.bidmachine.AdsFormat
import io.bidmachine.ExtraParamsManager
import io.bidmachine.TrackEventType
import io.bidmachine.ads.networks.gam_dynamic.GAMAdapter
import io.bidmachine.protobuf.Waterfall
import io.bidmachine.protobuf.Waterfall.Configuration.AdUnit
import io.bidmachine.protobuf.Waterfall.Result.AdUnit as Adunit
import protobuf.params.EventParams
import protobuf.params.ParamsBuilder
import utils.UrlUtils
import java.util.LinkedList
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

class GamDynamicWaterfallLoader(
    context: Context,
    val adapterParams: GAMAdapter.a_2,
    val adsFormat: AdsFormat,
    val listener: Adapter,
    val adUnitSource: AdController,
    val loaderPool: AdInventoryManager,
    val eventTracker: EventMarker,
    val scheduler: TaskScheduler,
    val waterfallId: String?,
    waterfall: LinkedList<AdUnit>,
    @VisibleForTesting val maxCachedAdUnits: Int,
    val callbacks: FormatWaterfall.Callbacks,
) : Runnable {

    val logger = LogTag("GAMDynamicWaterfallLoader")
    /**
     * Keeps the application context rather than the one passed in.
     */
    val context: Context = context.applicationContext
    /**
     * Copies the waterfall in its order; loadNext consumes it from the head.
     */
    @VisibleForTesting val pendingAdUnits = ConcurrentLinkedQueue(waterfall)
    /**
     * Entries are added in the order units finish loading and are sent all together by finish.
     */
    @VisibleForTesting val resultAdUnits = ConcurrentLinkedQueue<Adunit>()
    /**
     * Set by run and cleared by finish, so one loader runs only one chain at a time.
     */
    @VisibleForTesting val running = AtomicBoolean(false)

    /**
     * delayMs is added to the unit's own sleepTimeBefore; for example sleepTimeBefore 500 and
     * delayMs 200 give a 700 ms wait, and null adds nothing.
     */
    @VisibleForTesting
    fun loadNext(delayMs: Long?) {
        if (pendingAdUnits.isEmpty()) {
            finish()
            return
        }

        val adUnit = pendingAdUnits.poll()
        // isEmpty and poll are separate steps, so another thread can drain the queue in between;
        // the recursive call then reaches the empty branch and finishes.
        if (adUnit == null) {
            loadNext(delayMs)
            return
        }

        val sleepBefore = if (adUnit.hasSleepTimeBefore()) adUnit.sleepTimeBefore else null
        var delay = sleepBefore?.value?.toLong() ?: 0L
        if (delayMs != null) {
            delay += delayMs
        }

        Logging.log(logger) { "[loadNext]: delay=${delay}(ms)" }
        val loaded = scheduler.schedule(delay) {
            val adLoader = adUnitSource.createLoader(adapterParams, context, adsFormat, adUnit)
            // The new AdUnitLoadListener is what continues the chain once this unit's load reports
            // back.
            adLoader.load(adapterParams, adsFormat, context, AdUnitLoadListener(), adUnit)
        }

        // If the scheduler does not take the task, no callback will arrive, so the chain ends
        // here.
        if (!loaded) {
            finish()
        }
    }

    /**
     * Stops the chain, clears the manager's loading flag, and then either requests the next
     * waterfall or reports failure through onRequestFailed.
     */
    @VisibleForTesting
    fun finish() {
        Logging.log(logger) { "[finish]: get ${resultAdUnits.size} results" }
        Logging.log(logger, WaterfallPollingMessage(this))
        trackEvent(TrackEventType.WaterfallLoadFinish, null, null, null)
        running.set(false)
        // Report the results to the waterfall manager and request the next waterfall
        val manager = callbacks.manager
        manager.loading.set(false)
        // A failed attempt is counted only if no unit in this run succeeded, and onAdUnitLoaded
        // resets the counter to zero.
        if (!callbacks.loaded.get()) {
            manager.failedAttempts.incrementAndGet()
        }
        Logging.log(manager.logger) { "[finish]: failed attempts=${manager.failedAttempts.get()}" }
        val refreshUrl = manager.refreshUrl
        if (!TextUtils.isEmpty(refreshUrl) && UrlUtils.isValidUrl(refreshUrl)) {
            val builder = Waterfall.Result.newBuilder()
                .setFormat(StringValue.newBuilder().setValue(manager.adsFormat.remoteName).build())
                .addAllAdUnitResults(resultAdUnits)
            manager.waterfallId?.let { builder.setWaterfallId(it) }
            val pool = manager.inventory
            val format = manager.adsFormat
            // The pool is read under storeLock so that store and remove in onAdUnitLoaded cannot
            // change it during the loop.
            val cachedAdUnits = synchronized(pool.storeLock) {
                // An empty pool gives null, while a pool holding only other formats gives an empty
                // list, so both cases are checked below.
                if (pool.storedAds.isEmpty()) {
                    null
                } else {
                    val list = ArrayList<Waterfall.Result.CachedAdUnit>()
                    for (ad in pool.storedAds) {
                        if (ad.format != format) {
                            continue
                        }
                        val configAdUnit = ad.adUnit
                        val cachedAdUnit = Waterfall.Result.CachedAdUnit.newBuilder()
                            .setPrice(configAdUnit.price).setFrozen(pool.isReserved(ad))
                        if (configAdUnit.adUnitId != null) {
                            cachedAdUnit.setAdUnitId(configAdUnit.adUnitId)
                        }
                        val serverParams = configAdUnit.serverParams
                        if (serverParams != null) {
                            cachedAdUnit.setServerParams(serverParams)
                        }
                        val waterfallAd = ad.waterfallAd
                        if (waterfallAd != null) {
                            val estimatedPrice = waterfallAd.estimatedPrice
                            if (estimatedPrice != null) {
                                cachedAdUnit.setEstimatedPrice(estimatedPrice)
                            }
                            val adResponse = waterfallAd.currency
                            if (!TextUtils.isEmpty(adResponse)) {
                                cachedAdUnit.setAdResponse(StringValue.newBuilder().setValue(adResponse).build())
                            }
                        }
                        list.add(cachedAdUnit.build())
                    }
                    list
                }
            }
            if (cachedAdUnits != null && cachedAdUnits.isNotEmpty()) {
                builder.addAllCachedAdUnits(cachedAdUnits)
            }
            val privateStruct = ExtraParamsManager.get().getPrivateStruct(manager.context)
            if (privateStruct != null) {
                builder.setExt(privateStruct)
            }
            manager.serverParams?.let { builder.setServerParams(it) }
            // The same callback object handles both the response and cancellation of the request.
            val callback = manager.RequestCallback()
            val request = WaterfallRequest(refreshUrl, builder.build(), manager.timeout.toInt())
            request.setCallback(callback)
            request.setCancelCallback(callback)
            request.request(FormatWaterfall.requestExecutor)
            // Returning here skips the failure report, which is reached only when refreshUrl is
            // empty or not a valid URL.
            return
        }
        manager.onRequestFailed("Request next waterfall failed (refreshUrl is null or empty or incorrect)")
    }

    @VisibleForTesting
    fun addResult(
        adUnit: AdUnit,
        status: Adunit.Status,
        waterfallAd: WaterfallEstimate?,
        error: LoadError?,
    ) {
        // Status and price are always set, while the id, server params, estimate, response and
        // error are copied only when present; an empty currency string is left out.
        val adUnit = Adunit.newBuilder().apply {
            setStatus(status)
            setPrice(adUnit.price)
            if (adUnit.adUnitId != null) setAdUnitId(adUnit.adUnitId)
            val serverParams = adUnit.serverParams
            if (serverParams != null) setServerParams(serverParams)
            waterfallAd?.estimatedPrice?.let { setEstimatedPrice(it) }
            waterfallAd?.currency?.takeIf {
                !TextUtils.isEmpty(it)
            }?.let { currency ->
                setAdResponse(
                    StringValue.newBuilder().setValue(currency).build()
                )
            }
            if (error != null) {
                setError(
                    Adunit.Error.newBuilder().setCode(error.code)
                        .setDescription(error.description)
                )
            }
        }.build()
        resultAdUnits.add(adUnit)
    }

    @VisibleForTesting
    fun trackEvent(
        trackEventType: TrackEventType,
        adUnit: AdUnit?,
        ad: InternalAd?,
        error: LoadError?,
    ) {
        // The event gets the adapter's name, the unit's price as its number when a unit is given,
        // the ad's request info as fields, and gam_waterfall_id when waterfallId is not empty. If
        // no ad supplies fields, a new Struct is created to hold it.
        val builder = ParamsBuilder()
        builder.name = adapterParams.name
        adUnit?.let {
            builder.number = adUnit.price
        }
        ad?.let {
            builder.fieldsBuilder = ad.requestInfo.toStruct()
        }
        if (!TextUtils.isEmpty(waterfallId)) {
            var fields = builder.fieldsBuilder
            if (fields == null) {
                fields = Struct.newBuilder()
                builder.fieldsBuilder = fields
            }
            fields.putFields(
                "gam_waterfall_id",
                Value.newBuilder().setStringValue(waterfallId).build()
            )
        }
        eventTracker.track(EventParams(), trackEventType, null, adsFormat.adsType, error, builder)
    }

    /** Told by an [InternalAd] how its load ended; the loader's [AdUnitLoadListener] goes on with the next unit. */
    interface WaterfallCallback {
        fun onAdUnitLoaded(adUnit: InternalAd, waterfallAd: WaterfallEstimate?)
        fun onAdUnitFailed(adUnit: InternalAd, error: LoadError)
    }

    @VisibleForTesting
    inner class LoadCallbackImpl : LoadCallback

    @VisibleForTesting
    inner class AdUnitLoadListener : WaterfallCallback {
        /**
         * Records the win, then keeps the ad only if the format's pool has room or the ad is not
         * cheaper than the stored ad that findAvailableAd returns. For example, with a cap of 3,
         * three stored ads and a cheapest price of 1.0, a new 1.5 ad replaces it, a new 1.0 ad
         * also replaces it because the check is strict, and a new 0.8 ad is rejected. If
         * findAvailableAd returns null, the new ad is rejected too.
         */
        override fun onAdUnitLoaded(adUnit: InternalAd, waterfallAd: WaterfallEstimate?) {
            trackEvent(TrackEventType.AdUnitLoadFinish, adUnit.adUnit, adUnit, null)
            trackEvent(TrackEventType.AdUnitWin, adUnit.adUnit, adUnit, null)
            addResult(adUnit.adUnit, Adunit.Status.STATUS_SUCCESS, waterfallAd, null)
            var cheapestAd: InternalAd? = null
            var rejectedAd: InternalAd? = null
            synchronized(loaderPool.storeLock) {
                val format = adUnit.format
                if (loaderPool.countStored(format) >= maxCachedAdUnits) {
                    cheapestAd = loaderPool.findAvailableAd(format)
                    val cheapest = cheapestAd
                    // The new ad unit is kept only if it is not cheaper than the cheapest stored one
                    if (cheapest == null || cheapest.adUnit.price > adUnit.adUnit.price) {
                        cheapestAd = null
                        rejectedAd = adUnit
                        return@synchronized
                    }
                    Logging.log(loaderPool.logger) { "[onAdUnitLoaded]: remove cheapest ad unit, price=${cheapest.adUnit.price}" }
                    loaderPool.remove(cheapest)
                }
                loaderPool.store(adUnit)
            }
            // Tracking and destroy run after the synchronized block, so they do not hold
            // storeLock.
            cheapestAd?.let {
                trackEvent(
                    TrackEventType.AdUnitCheapestDequeued,
                    it.adUnit,
                    it,
                    null
                )
                val wasDeliveredToDisplay = it.state.ordinal >= 4
                it.destroy(wasDeliveredToDisplay)
            }
            rejectedAd?.let { it.destroy(it.state.ordinal >= 4) }
            // Marks this waterfall as having a success so finish counts no failed attempt, then
            // moves on with no extra delay.
            callbacks.loaded.set(true)
            callbacks.manager.failedAttempts.set(0)
            loadNext(null)
        }

        /**
         * The next unit waits this unit's sleepTimeAfter plus its own sleepTimeBefore; for example
         * 300 after and 200 before give a 500 ms wait.
         */
        override fun onAdUnitFailed(adUnit: InternalAd, error: LoadError) {
            trackEvent(TrackEventType.AdUnitLoadFinish, adUnit.adUnit, adUnit, error)
            trackEvent(TrackEventType.AdUnitLoss, adUnit.adUnit, adUnit, null)
            addResult(adUnit.adUnit, Adunit.Status.STATUS_ERROR, null, error)
            val wasDeliveredToDisplay = adUnit.state.ordinal >= 4
            adUnit.destroy(wasDeliveredToDisplay)
            val sleepAfter =
                if (adUnit.adUnit.hasSleepTimeAfter()) adUnit.adUnit.sleepTimeAfter else null
            loadNext(sleepAfter?.value?.toLong() ?: 0L)
        }
    }

    override fun run() {
        // compareAndSet lets only the first of several concurrent calls start the chain; calls
        // made while it is running return at once.
        if (!running.compareAndSet(false, true)) {
            return
        }
        Logging.log(logger) { "[run]: start loading ${pendingAdUnits.size} ad units" }
        trackEvent(TrackEventType.WaterfallLoadStart, null, null, null)
        loadNext(null)
    }
}
