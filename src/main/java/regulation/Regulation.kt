package regulation

import consent.vendorlist.VendorListSettings
import eventinfo.CompositeEventInfoProvider
import consentinfo.ConsentStore
import consentinfo.DecisionCoordinator
import remoteconfig.RemoteConfig
import storage.PreferenceStore

/** The regulation settings: the analytics config, the preferences and the vendor list settings. */
class RegulationSettingsHelper(
    val config: RemoteConfig.Analytics,
    val preferences: PreferenceStore,
    val vendorSettings: VendorListSettings,
)

/** The consent details that events carry: the stores' parameters with the decision and the consent store. */
class ConsentDetailsSource(
    val config: RemoteConfig.Analytics,
    val profiles: CompositeEventInfoProvider,
    val decisionCoordinator: DecisionCoordinator,
    val consentStore: ConsentStore,
)
