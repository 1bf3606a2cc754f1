/*
 * Wires the consent modules together. Properties are built in the order they are declared. The
 * server comes first, then the region detector and Agate manager that use it, and then the vendor
 * list repository that needs both. Next is the consent manager, which takes most modules, and last
 * the sync manager and info provider built on that manager. All modules share one preference store
 * and one connection manager, so any reordering must still follow these dependencies.
 */
package di

import agate.AgateManager
import ads.AdsConsent
import android.app.Application
import android.content.Context
import appconfig.ConsentConfig
import ccpa.CcpaConsent
import connection.ConnectionManager
import consent.sync.createConsentSyncManager
import consent.vendorlist.createVendorListRepository
import consent2.ConsentAppState
import consent2.ConsentManagerImpl
import consent2.ConsentSettings
import consentinfo.ConsentInfoProvider
import easy.EasyConsent
import gdpr.GdprConsent
import identification.IdentificationManager
import partner.PartnerRegistry
import privacy.PrivacyConsent
import region.RegionDetector
import remote.ConsentServer
import remote.RemoteConfigController
import session.SessionTracker
import storage.PreferenceStore
import store.ConsentStore
import tracking.ActivityTracker
import vendorlist.VendorListProvider

/** The consent modules and the decision engine over them, built once for the app facade. */
class ConsentComponent(
    context: Context,
    connectivity: ConnectionManager,
    settings: PreferenceStore,
    activityTracker: ActivityTracker,
    partnerRegistry: PartnerRegistry,
    identification: IdentificationManager,
) {
    /**
     * Holds the consent info provider, which combines the consent manager with the partner
     * registry.
     */
    class Modules(val consentInfoProvider: ConsentInfoProvider)

    private val server = ConsentServer(connectivity)

    val regionManager = RegionDetector(settings, server)

    private val agate = AgateManager(settings, server)

    val vendorListRepository = createVendorListRepository(context, connectivity, settings, regionManager, agate.stateRepository)

    /**
     * The tracker needs the Application, so the context's application context is cast to it.
     */
    val sessionTracker = SessionTracker(context.applicationContext as Application)

    val impl = ConsentManagerImpl(
        ConsentSettings(settings),
        ConsentStore(settings),
        identification,
        EasyConsent(settings),
        GdprConsent(settings, VendorListProvider(context, vendorListRepository)),
        CcpaConsent(settings, regionManager),
        PrivacyConsent(settings, regionManager),
        AdsConsent(settings),
        regionManager,
        ConsentConfig(),
        sessionTracker,
        activityTracker,
        ConsentAppState(activityTracker),
        connectivity,
        RemoteConfigController(),
        agate,
    )

    val syncManager = createConsentSyncManager(context, connectivity, settings, impl, sessionTracker, vendorListRepository)

    val modules = Modules(ConsentInfoProvider(impl, partnerRegistry))
}
