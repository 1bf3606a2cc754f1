package consent2

import android.content.Context
import com.google.gson.Gson
import consent.sync.SyncSettings
import storage.PreferenceStore

/** The stores that the regulation backend reads, all in the consent preference file that the engine uses. */
class SyncComponents(context: Context, val gson: Gson) {
    private val store = PreferenceStore(context, "consent")

    class CcpaSettings(store: PreferenceStore) {
        /** The version of the stored CCPA settings; 0 before the migration to the current one. */
        val version = store.getLong("ccpa_settings_version")
    }

    val consentDataSource = store
    val consentSdkSettingsSource = store
    val consentAppInfoSource = store
    val consentPersistentDataStoreSource = store
    val consentVendorSource = store
    val consentConsentRefreshSource = store
    val consentAppInfoStoreSource = store
    val consentRegulationAppSettingsSource = store
    val consentCcpaSettingsSource = CcpaSettings(store)
    val consentGdprIabContextSource = store
    val syncSettings = SyncSettings(store)
    val syncState = store
}
