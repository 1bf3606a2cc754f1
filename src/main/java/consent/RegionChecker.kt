package consent

import consent.vendorlist.VendorInfoFactory
import consent.vendorlist.VendorListRepository
import euvendor.EuVendorInfoHelper
import publisher.PublisherStateProvider
import sdksettings.SdkSettingsProvider
import storage.PreferenceStore

/** Whether the GDPR applies, over the app info, the vendor list and the EU vendor info. */
class RegionChecker(
    val appInfo: PreferenceStore,
    val vendorSource: PreferenceStore,
    val publisher: PublisherStateProvider,
    val settings: SdkSettingsProvider,
    val vendorListRepository: VendorListRepository,
    val euVendorInfo: EuVendorInfoHelper,
    val vendorInfoFactory: VendorInfoFactory,
)
