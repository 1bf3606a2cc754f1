package consent.vendorlist

import android.content.Context
import io.reactivex.subjects.PublishSubject
import prefs.Preference

/** The stored vendor list's versions, language and vendor count; -1 while no list is stored. */
class VendorListPreferences(context: Context) : VendorListSettings {
    private val prefs = context.getSharedPreferences("vendor_list", Context.MODE_PRIVATE)
    private val changes = PublishSubject.create<String>().toSerialized()

    private fun int(key: String) = Preference(prefs, key, -1, changes, { it.toInt() }, { it.toString() })

    override fun getVendorListVersion() = int("vendor_list_version")
    override fun getSpecificationVersion() = int("vendor_list_spec_version")
    override fun getLanguage() = Preference(prefs, "vendor_list_language", "", changes, { it }, { it })
    override fun getVendorsCount() = int("vendor_list_vendors_count")
    override fun getTcfPolicyVersion() = int("vendor_list_tcf_policy_version")

    /** The version and specification version the server's config asks for; -1 while it asks none. */
    val requiredVersion = int("vendor_list_required_version")
    val requiredSpecVersion = int("vendor_list_required_spec_version")
}
