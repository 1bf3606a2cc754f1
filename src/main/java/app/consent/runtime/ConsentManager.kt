/*
 * Wires the consent runtime together when it is constructed. The init block creates the sync
 * components, migrates stored settings, and then builds the settings providers, region and
 * condition checkers, GDPR helpers and consent stores, mostly from sources that SyncComponents
 * exposes. The decision engine, the vendor list repository, the CCPA module and the sync manager
 * come from the injected consent component instead. Seven objects are kept as fields and
 * everything else is local to init. A one-time CCPA version check can start a sync before the
 * consent storage is created last.
 */
package app.consent.runtime

import tracking.ActivityTracker
import remoteconfig.RemoteConfig.Analytics
import android.content.Context
import android.content.IntentFilter
import androidx.media3.exoplayer.trackselection.IntentHandlerFunction
import appinfo.AppInfoFactory
import tracking.ActivityTracker as ApplicationTracker
import ccpa.CcpaState
import consent.sync.SyncDependencies
import com.lorrafen.consent2.sync.dto.SyncRequest
import com.lorrafen.consent2.sync.dto.SyncRequestSerializer
import com.google.gson.GsonBuilder
import common.BroadcastReceiverSource
import condition.ConditionChecker
import connection.ConnectionManager
import billingflow.BillingFlow
import consent.ConsentMigration
import consent.GdprConsentManager
import consent.VendorListStateInfoHelper
import consent.RegionChecker
import consent.vendorlist.VendorInfoFactory
import consent.vendorlist.VendorListNetworkConfig
import consent2.SyncComponents
import consentdata.ConsentDataRepository
import euvendor.EuVendorInfoHelper
import eventinfo.CompositeEventInfoProvider
import eventinfo.EventInfoProvider
import events.ConsentEventsHelper
import gdpr.GdprApplyResultsHelper
import iab.IabContextWriter
import java.util.logging.Level
import logging.ConsentLog
import di.ConsentComponent as ConsentManagerDelegate
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import migration.SettingsMigration
import connection.ConnectionManager as NetworkSource
import storage.PreferenceStore as AppPreferences
import publisher.PublisherStateProvider
import regulation.ConsentDetailsSource
import regulation.RegulationSettingsHelper
import sdksettings.ConnectionRequirement
import sdksettings.SdkSettingsProvider
import session.SessionTracker
import storage.ConsentStorage
import terms.TermsLegalStore
import consent.vendorlist.VendorListSettings as VendorSettings
import whitelist.AppStopHandler
import whitelist.StopAppManager
import whitelist.WhitelistRepository

class ConsentManager(
    context: Context,
    consentManager: ConsentManagerDelegate,
    connectionManager: ConnectionManager,
    preferences: AppPreferences,
    applicationTracker: ApplicationTracker,
    activityTracker: ActivityTracker,
    sessionTracker: SessionTracker,
    configSource: Analytics,
    vendorSettings: VendorSettings,
    networkSource: NetworkSource,
) {
    val consentStorage: ConsentStorage
    val consentSettings: ConsentDataRepository
    val settingsProvider: SdkSettingsProvider
    val componentsHolder: ConsentComponents
    val dataProvider: consent2.ConsentManagerImpl
    val gdprConsentManager: GdprConsentManager
    val consentMigration: ConsentMigration

    init {
        // This one instance is shared by TermsLegalStore, RegionChecker, ConditionChecker and
        // GdprApplyResultsHelper, so all of them work against the same publisher state object.
        val publisherStateProvider = PublisherStateProvider()

        // serializeNulls keeps null fields in the JSON output, and the registered serializer
        // controls how SyncRequest is written; the same Gson goes to SyncComponents and
        // SyncDependencies.
        val gson = GsonBuilder().serializeNulls()
            .registerTypeAdapter(SyncRequest::class.java, SyncRequestSerializer())
            .create()

        val syncComponents = SyncComponents(context, gson)
        // Migration runs right after the sync components exist and before any source is taken from
        // them, so every source read below comes after migration.
        SettingsMigration(context, syncComponents).migrate()

        val consentDataSource = syncComponents.consentDataSource
        // consentSettings is later checked by isEnabled in the CCPA version step and becomes the
        // data source of ConsentComponents' consent store.
        consentSettings = ConsentDataRepository(applicationTracker, consentDataSource, preferences)

        val connectionRequirement = ConnectionRequirement(
            context,
            connectionManager,
        )
        val consentSdkSettingsSource = syncComponents.consentSdkSettingsSource
        val consentAppInfoSource = syncComponents.consentAppInfoSource
        // consentAppInfoSource is reused by RegionChecker and GdprApplyResultsHelper, so the three
        // share one app info source.
        settingsProvider = SdkSettingsProvider(
            sessionTracker,
            consentSdkSettingsSource,
            consentAppInfoSource,
            preferences,
            connectionRequirement,
        )
        val consentRegulationSettingsHelper = RegulationSettingsHelper(
            configSource,
            preferences,
            vendorSettings,
        )
        val whitelistRepository = WhitelistRepository(context)
        // AppStopHandler is handed to ConditionChecker, so app stop state becomes one of the
        // conditions checked.
        val appStopHandler = AppStopHandler(
            context,
            whitelistRepository,
            consentRegulationSettingsHelper,
            activityTracker,
        )
        val consentLogger = ConsentLog.logger
        // The enabled check keeps the message string, which calls isStopAppEnabled, from being
        // built when logging is off.
        if (consentLogger.isEnabled) {
            consentLogger.logger.log(
                Level.INFO,
                "[StopAppManager] Set settings ${whitelistRepository.isStopAppEnabled()}."
            )
        }
        // This assignment makes the whitelist repository reachable through StopAppManager by code
        // that has no reference to this object.
        StopAppManager.settings = whitelistRepository
        val consentPersistentDataStoreSource = syncComponents.consentPersistentDataStoreSource
        // Locale change broadcasts, each mapped to Unit.
        val localeChangeReceiver = BroadcastReceiverSource(
            context,
            IntentFilter("android.intent.action.LOCALE_CHANGED"),
        )
        val localeChangeSource = Observable.create(localeChangeReceiver)
        // The explicit null check makes a missing main thread scheduler fail here with a named
        // message rather than inside observeOn.
        val mainThreadScheduler = AndroidSchedulers.mainThread() ?: throw NullPointerException("scheduler == null")
        val localeChangeOnMainThread = localeChangeSource.observeOn(mainThreadScheduler)
        // The no-op handler is wrapped so each locale broadcast is mapped without reading its
        // intent.
        val repositoryHelper = localeChangeOnMainThread.map(IntentHandlerFunction(IntentNoOpHandler()))
        val vendorListNetworkConfig = VendorListNetworkConfig(
            context,
            connectionManager,
        )
        val consentVendorSource = syncComponents.consentVendorSource
        // The vendor list repository of the consent component, which takes the locale changes itself.
        val appVendorRepository = consentManager.vendorListRepository
        val consentConsentRefreshSource = syncComponents.consentConsentRefreshSource
        // The same helper goes to RegionChecker and GdprApplyResultsHelper, so both read EU vendor
        // info from one consent refresh source.
        val consentEUVendorInfoHelper = EuVendorInfoHelper(consentConsentRefreshSource)
        val consentAppInfoStoreSource = syncComponents.consentAppInfoStoreSource
        val appInfoFactory = AppInfoFactory(
            consentAppInfoStoreSource,
        )
        val consentRegulationAppSettingsSource = syncComponents.consentRegulationAppSettingsSource
        val termsLegalStore = TermsLegalStore(consentRegulationAppSettingsSource, publisherStateProvider)
        // RegionChecker combines the app info, vendor and settings sources with the component's
        // vendor list repository; the result is shared by ConsentComponents and
        // GdprConsentManager.
        val regionChecker = RegionChecker(
            consentAppInfoSource,
            consentVendorSource,
            publisherStateProvider,
            settingsProvider,
            appVendorRepository,
            consentEUVendorInfoHelper,
            VendorInfoFactory,
        )
        val consentCcpaSettingsSource = syncComponents.consentCcpaSettingsSource
        // The engine's CCPA module.
        val ccpaEventPropertySource = consentManager.impl.ePrivacyConsent
        // One ConditionChecker is passed to both GdprApplyResultsHelper and GdprConsentManager, so
        // they evaluate the same conditions.
        val conditionChecker = ConditionChecker(
            consentPersistentDataStoreSource,
            publisherStateProvider,
            settingsProvider,
            termsLegalStore,
            appInfoFactory,
            appStopHandler,
        )
        val consentGdprIabContextSource = syncComponents.consentGdprIabContextSource
        // The writer and GdprApplyResultsHelper receive the same IAB context source.
        val consentMaulApiSource = IabContextWriter(context, consentGdprIabContextSource)
        val consentGdprApplyResultsHelper = GdprApplyResultsHelper(
            publisherStateProvider,
            consentGdprIabContextSource,
            consentAppInfoSource,
            consentMaulApiSource,
            conditionChecker,
            consentEUVendorInfoHelper,
        )
        // The CCPA module from the consent component becomes the argument that ConsentComponents
        // wraps in its TcfStore.
        componentsHolder = ConsentComponents(
            consentSettings,
            settingsProvider,
            termsLegalStore,
            regionChecker,
            ccpaEventPropertySource,
            consentGdprApplyResultsHelper,
        )
        // These are the same five stores that ConsentComponents groups in consentInfoProvider; a
        // separate composite of them is built for ConsentDetailsSource.
        val repositories = setOf<EventInfoProvider>(
            componentsHolder.consentStore,
            componentsHolder.regulationStore,
            componentsHolder.vendorStore,
            componentsHolder.usPrivacyStore,
            componentsHolder.tcfStore
        )
        val getProfilesUseCase = CompositeEventInfoProvider(
            repositories
        )
        // ConsentDetailsSource gets the decision coordinator and consent store directly as well as
        // inside the composite.
        val consentDetailsSource = ConsentDetailsSource(
            configSource,
            getProfilesUseCase,
            componentsHolder.decisionCoordinator,
            componentsHolder.consentStore,
        )
        val syncSettings = syncComponents.syncSettings
        val syncState = syncComponents.syncState
        // The decision engine of the consent component.
        val consentCollector = consentManager.impl
        // dataProvider exposes the same engine object that GdprConsentManager and ConsentMigration
        // receive.
        dataProvider = consentCollector

        val syncDeps = SyncDependencies(
            context,
            connectionManager,
            gson,
        )
        // This set is a superset of the one above: it adds decisionCoordinator and ccpaStore, so
        // events from ConsentEventsHelper get parameters from all seven stores.
        val commonRepositories = setOf<EventInfoProvider>(
            componentsHolder.consentStore,
            componentsHolder.regulationStore,
            componentsHolder.decisionCoordinator,
            componentsHolder.vendorStore,
            componentsHolder.usPrivacyStore,
            componentsHolder.tcfStore,
            componentsHolder.ccpaStore
        )
        val getCommonProfilesUseCase = CompositeEventInfoProvider(
            commonRepositories
        )
        val consentEventsHelper = ConsentEventsHelper(
            configSource,
            getCommonProfilesUseCase,
        )
        // The consent component's sync manager posts the consents.
        val syncManager = consentManager.syncManager

        // GdprConsentManager shares its region checker, apply results helper and condition checker
        // with the objects built above, so it sees the same state they hold.
        gdprConsentManager = GdprConsentManager(
            consentCollector,
            regionChecker,
            consentGdprApplyResultsHelper,
            conditionChecker,
            VendorInfoFactory,
        )
        // Repairs an accepted GDPR consent stored without its state info, and follows the steps and lists.
        consentMigration = ConsentMigration(
            consentCollector,
            gdprConsentManager,
            BillingFlow(),
            consentCollector.privacyConsent,
            VendorListStateInfoHelper,
        )

        // Stored CCPA settings below version 1 are brought up to date once.
        val ccpaVersion = consentCcpaSettingsSource.version
        // A stored version of 0 with an ACCEPTED CCPA state and enabled consent settings triggers
        // one sync. In every case below 1 the version is then stored as 1, so on later starts the
        // block is skipped and no sync is attempted from here.
        if (ccpaVersion.get() < 1) {
            if (consentLogger.isEnabled) {
                consentLogger.logger.log(
                    Level.FINE,
                    "CCPA version updated to 3.5. Need to post applies: ${ccpaEventPropertySource.getState() == CcpaState.ACCEPTED} && ${consentSettings.isEnabled()}"
                )
            }

            if (ccpaEventPropertySource.getState() == CcpaState.ACCEPTED && consentSettings.isEnabled()) {
                // Both subscribe callbacks are empty, so nothing here reacts to the sync's result,
                // and the version update below does not depend on it.
                syncManager.sync().subscribe({}, {})
            }
            ccpaVersion.set(1)
        }

        // ConsentStorage is created after all migration and sync wiring has been done.
        consentStorage = ConsentStorage(context)
    }
}
