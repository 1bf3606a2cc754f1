package consent.vendorlist

import agate.AgateStateRepository
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import blocking.AppBlockManager
import common.BroadcastReceiverSource
import connection.ConnectionManager
import gdpr.GdprConsentSettings
import io.reactivex.Observable
import privacy.PrivacyConsentSettings
import region.RegionDetector
import region.StoredRegionRepository
import storage.PreferenceStore

/**
 * Builds the vendor list repository over the consent modules' store, region and Agate state; it
 * refreshes on locale changes, server version changes and a switch into the EU.
 */
fun createVendorListRepository(
    context: Context,
    connectivity: ConnectionManager,
    store: PreferenceStore,
    region: RegionDetector,
    agate: AgateStateRepository,
): VendorListRepository {
    val settings = VendorListPreferences(context)
    val localeChanges = Observable.create(BroadcastReceiverSource(context, IntentFilter(Intent.ACTION_LOCALE_CHANGED)))
    return VendorListRepository(
        localeChanges,
        settings,
        GdprConsentSettings(store),
        PrivacyConsentSettings(store),
        context,
        StoredRegionRepository(region, settings.requiredVersion, settings.requiredSpecVersion),
        VendorListNetworkConfig(context, connectivity),
        AppBlockManager(agate),
    )
}
