/*
 * Keeps the user's region and how it was found as two enum preferences. requestApplies calls the
 * server on the io scheduler and parses the reply into a RegionInfo. On success it stores the
 * detection mode and the region, and it wraps every outcome in a Result, so the Single never ends
 * in an error.
 */
package region

import agate.AgateConfig
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import remote.ConsentServer
import storage.PreferenceStore

/** Finds the user's region through the server's applies request and keeps it. */
class RegionDetector(store: PreferenceStore, private val server: ConsentServer) {

    /**
     * Stays UNKNOWN until a successful applies request stores a region.
     */
    val regionPreference = store.getEnum("region", Region.UNKNOWN)
    val detectionModePreference = store.getEnum("region_detection_mode", DetectionMode.MANUAL)

    /**
     * Volatile, so a change made on one thread is seen by requestApplies called on another.
     */
    @Volatile
    var requestsEnabled: Boolean = true

    val regionObservable: Observable<Region> get() = regionPreference.asObservable()
    /**
     * Skips the current value that asObservable emits first, leaving only later changes.
     */
    val regionChanges: Observable<Region> get() = regionObservable.skip(1)
    val regionStateFlow: Flow<Region> get() = regionObservable.asFlow()

    fun getRegion(): Region = regionPreference.get()

    fun getDetectionMode(): DetectionMode = detectionModePreference.get()

    fun regionSource(): DetectionMode = getDetectionMode()

    /** Sends the applies request; a success stores the region as detected by the server. */
    fun requestApplies(): Single<Result<RegionInfo>> {
        // The flag is read when requestApplies is called, not when the Single is subscribed.
        if (!requestsEnabled) {
            return Single.just(Result.failure(IllegalStateException("applies requests are disabled")))
        }
        return Single.fromCallable {
            val json = server.applies()
            // A missing or unmatched name falls back to OTHER; "US_CA" gives US_CA, while "XX" or
            // an absent field gives OTHER.
            val region = Region.entries.firstOrNull { it.name == json.optString("region") } ?: Region.OTHER
            val agate = json.optJSONObject("agate")
            // A missing agate object gives enabled false.
            RegionInfo(region, json.optBoolean("easy_gdpr_force"), AgateConfig(agate?.optBoolean("enabled") ?: false))
        }
            .doOnSuccess {
                // The mode is stored before the region, so region subscribers already see SERVER;
                // nothing is stored if parsing threw.
                detectionModePreference.set(DetectionMode.SERVER)
                regionPreference.set(it.region)
            }
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .subscribeOn(Schedulers.io())
    }
}
