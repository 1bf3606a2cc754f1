package consentsdk

import android.app.Application
import android.content.Context
import ads.AdsConsent
import agate.AgateManager
import analytics.ConsentAnalytics
import app.consent.analytics.GdprEventTracker
import app.consent.analytics.GdprEventTrackerImpl
import app.consent.nav.ConsentDependencies
import app.consent.nav.ConsentNavigatorImpl
import appconfig.ConsentConfig
import ccpa.CcpaConsent
import connection.ConnectionManager
import consentinfo.ConsentInfoProvider
import consent2.ConsentAppState
import consent2.ConsentManagerImpl
import consent2.ConsentSettings
import easy.EasyConsent
import gdpr.GdprConsent
import identification.IdentificationManager
import privacy.PrivacyConsent
import region.RegionDetector
import remote.ConsentServer
import remote.RemoteConfigController
import session.SessionTracker
import storage.PreferenceStore
import store.ConsentStore
import tracking.ActivityTracker
import tracking.Tracker
import vendorlist.VendorListProvider

/**
 * The consent screens' entry: the engine, the state they follow, the navigator of their pages and
 * the proxy that keeps its commands while no consent activity is in front. Built on first use.
 */
class Consent internal constructor(
    val manager: ConsentManagerImpl,
    val tracker: Tracker,
    val vendorListLoader: consent.vendorlist.VendorListLoader,
    consentInfoProvider: ConsentInfoProvider,
) {

    val navigatorProxy = NavigatorProxy()

    val stateProvider = ConsentStateProvider(manager)

    internal val navigator = ConsentNavigatorImpl(
        navigatorProxy,
        ConsentDependencies(tracker, ConsentAnalytics(manager.regionDetector)),
    )

    /** Reports the accept actions of the terms and ads pages through [tracker]. */
    internal val gdprEventTracker: GdprEventTracker = GdprEventTrackerImpl(consentInfoProvider, tracker)

    companion object {
        @Volatile
        private var context: Context? = null

        @Volatile
        private var instance: Consent? = null

        /** Called by the composition root; the engine is built when a consent screen first asks. */
        @JvmStatic
        @Synchronized
        fun initialize(context: Context) {
            val app = context.applicationContext ?: context
            if (app !== this.context) instance = null
            this.context = app
        }

        /** @throws IllegalArgumentException when [initialize] has not run. */
        @JvmStatic
        @Synchronized
        fun getInternal(): Consent =
            instance ?: create(requireNotNull(context) { "Consent is not initialized" }).also { instance = it }

        private fun create(context: Context): Consent {
            // The engine is the one the app facade built (modules.Modules builds the facade first).
            val component = consent2.ConsentManager.FACTORY.getInstance(context as Application).manager
            return Consent(component.impl, Tracker(), component.vendorListRepository, component.modules.consentInfoProvider)
        }
    }
}
