package consent.vendorlist

import com.google.gson.annotations.SerializedName
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.timeout

/** A purpose of the IAB vendor list. */
data class Purpose(val id: Int, val name: String? = null)

/** A vendor of the list (also read as Vendor): its id, name and links, and the purposes it asks consent and legitimate interest for. */
data class VendorEntry(
    val id: Int,
    val name: String? = null,
    @SerializedName("purposes") val purposeIds: List<Int>? = null,
    @SerializedName("legIntPurposes") val legIntPurposeIds: List<Int>? = null,
    val policyUrl: String? = null,
    val legIntClaimUrl: String? = null,
) {
    val purposes: List<Purpose> get() = purposeIds.orEmpty().map { Purpose(it) }
    val legIntPurposes: List<Purpose> get() = legIntPurposeIds.orEmpty().map { Purpose(it) }
}

/**
 * The IAB vendor list as the vendors host serves it (also read as VendorListData): its versions,
 * purposes and vendors, keyed by id in the JSON.
 */
data class VendorList(
    @SerializedName("gvlSpecificationVersion") val specificationVersion: Int = 0,
    @SerializedName("vendorListVersion") val version: Int = 0,
    val tcfPolicyVersion: Int = 0,
    @SerializedName("purposes") val purposeMap: Map<String, Purpose>? = null,
    @SerializedName("vendors") val vendorMap: Map<String, VendorEntry>? = null,
    val language: String? = null,
) {
    val specVersion: Int get() = specificationVersion
    val purposes: List<Purpose> get() = purposeMap.orEmpty().values.sortedBy { it.id }
    val vendors: List<VendorEntry> get() = vendorMap.orEmpty().values.sortedBy { it.id }
}

typealias VendorListData = VendorList

typealias Vendor = VendorEntry

/** TCF state of one vendor list version (the first commit's VendorListStateInfo). */
typealias VendorListState = VendorListStateInfo

/** The id sets of the TCF bitsets: TCF 2.2 purposes 1-11, of which 2 and 7-11 may rest on legitimate interest. */
object VendorListHelper {
    @JvmField
    val purposeIds: Set<Int> = (1..11).toSet()

    @JvmField
    val legIntPurposeIds: Set<Int> = setOf(2, 7, 8, 9, 10, 11)

    fun maxPurposeId(purposes: List<Purpose>): Int = purposes.maxOfOrNull { it.id } ?: 0

    fun maxVendorId(vendors: List<VendorEntry>): Int = vendors.maxOfOrNull { it.id } ?: 0

    /** Vendors that ask consent for no purpose, so need no consent to be listed. */
    fun vendorIds(vendors: List<VendorEntry>): Set<Int> = vendors.filter { it.purposes.isEmpty() }.map { it.id }.toSet()

    fun consentVendorIds(vendors: List<VendorEntry>): Set<Int> = vendors.map { it.id }.toSet()

    fun legIntVendorIds(vendors: List<VendorEntry>): Set<Int> =
        vendors.filter { it.legIntPurposes.isNotEmpty() }.map { it.id }.toSet()
}

/** Gives the vendor list: cached, refreshed from the vendors host, or the embedded one. */
interface VendorListLoader {
    fun getVendorList(
        forceRefresh: Boolean,
        validate: Boolean,
        timeoutMillis: Long?,
        allowCached: Boolean
    ): io.reactivex.Single<VendorList>
}

object VendorListFlows {
    /** [flow], which fails with a timeout when it gives no value for [timeoutMillis]. */
    @OptIn(FlowPreview::class)
    fun <T> withTimeout(flow: Flow<T>, timeoutMillis: Long): Flow<T> = flow.timeout(timeoutMillis.milliseconds)
}
