package region

import io.reactivex.Observable
import prefs.Preference

/** The vendor list version the server's config asks for, and the user's region, for the vendor list repository. */
interface RegionRepository {
    val configSource: ConfigSource
    val regionUpdates: Observable<Region>
    val vendorListSpecVersion: Preference<Int>
    fun getRegion(): Region
    fun getVendorListVersion(): Int
}

/** Each change of the required vendor list version. */
fun interface ConfigSource {
    fun observe(): Observable<Int>
}

/** Region from the detector; versions from the stored server config (-1: none asked, take the latest). */
class StoredRegionRepository(
    private val detector: RegionDetector,
    private val vendorListVersion: Preference<Int>,
    override val vendorListSpecVersion: Preference<Int>,
) : RegionRepository {
    override val configSource = ConfigSource { vendorListVersion.asObservable().skip(1) }
    override val regionUpdates: Observable<Region> get() = detector.regionChanges
    override fun getRegion(): Region = detector.getRegion()
    override fun getVendorListVersion(): Int = vendorListVersion.get()
}
