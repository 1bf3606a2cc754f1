package vendorlist

import android.content.Context
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.json.JSONObject

/** The IAB vendor list as the consent engine needs it: its version, purpose ids and vendor ids. */
data class VendorList(val version: Int, val purposeIds: Set<Int>, val vendorIds: Set<Int>)

/**
 * Loads the vendor list saved in files/vendor_list.json, or the one embedded in the assets when
 * none was saved.
 */
class VendorListProvider(private val context: Context) {

    fun load(): Single<VendorList> = Single.fromCallable {
        val saved = File(context.filesDir, "vendor_list.json")
        val text = if (saved.exists()) saved.readText()
        else context.assets.open("embedded_vendor_list.json").bufferedReader().use { it.readText() }
        parse(JSONObject(text))
    }.subscribeOn(Schedulers.io())

    private fun parse(json: JSONObject): VendorList {
        fun ids(key: String) = json.optJSONObject(key)?.keys()?.asSequence()?.map { it.toInt() }?.toSet().orEmpty()
        return VendorList(json.getInt("vendorListVersion"), ids("purposes"), ids("vendors"))
    }
}

fun VendorListProvider.fetchVendorList(): Single<VendorList> = load()
