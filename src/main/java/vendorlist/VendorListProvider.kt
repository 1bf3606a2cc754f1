package vendorlist

import android.content.Context
import consent.vendorlist.VendorListLoader
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx2.asFlow
import java.io.File
import org.json.JSONObject

/** The IAB vendor list as the consent engine needs it: its version, purpose ids and vendor ids. */
data class VendorList(val version: Int, val purposeIds: Set<Int>, val vendorIds: Set<Int>)

/**
 * Loads the vendor list saved in files/vendor_list.json, or the one embedded in the assets when
 * none was saved; through the vendor list repository when one is given, which refreshes an outdated list first.
 */
class VendorListProvider(private val context: Context, private val loader: VendorListLoader? = null) {

    fun load(): Single<VendorList> = loader?.getVendorList(false, false, 10_000L, true)
        ?.map { list -> VendorList(list.version, list.purposes.map { it.id }.toSet(), list.vendors.map { it.id }.toSet()) }
        ?: Single.fromCallable {
        val saved = File(context.filesDir, "vendor_list.json")
        val text = if (saved.exists()) saved.readText()
        else context.assets.open("embedded_vendor_list.json").bufferedReader().use { it.readText() }
        parse(JSONObject(text))
    }.subscribeOn(Schedulers.io())

    /** The repository's whole list (with the purposes' names); null when no repository was given. */
    fun listEvents(): Flow<consent.vendorlist.VendorList?> =
        loader?.getVendorList(false, false, 10_000L, true)?.subscribeOn(Schedulers.io())?.toObservable()?.asFlow() ?: flowOf(null)

    private fun parse(json: JSONObject): VendorList {
        fun ids(key: String) = json.optJSONObject(key)?.keys()?.asSequence()?.map { it.toInt() }?.toSet().orEmpty()
        return VendorList(json.getInt("vendorListVersion"), ids("purposes"), ids("vendors"))
    }
}

fun VendorListProvider.fetchVendorList(): Single<VendorList> = load()
