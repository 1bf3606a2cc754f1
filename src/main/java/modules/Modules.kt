package modules

import android.app.Application
import android.content.Context
import com.lorrafen.crosspromo.PresentationApi
import connection.ConnectionManager
import android.preference.PreferenceManager
import analytics.config.AnalyticsConfigMapper
import androidx.room.Room
import com.google.gson.GsonBuilder
import com.lorrafen.analytics.ets.db.EtsDatabase
import com.lorrafen.analytics.fairfax.data.storage.db.FairFaxDatabase
import com.lorrafen.stability.crashlytics.config.CrashlyticsConfig
import com.lorrafen.stability.crashlytics.config.CrashlyticsConfigDeserializer
import deeplink.DeepLinkHandler
import intents.IntentHandler
import prefs.listener.PreferenceStore
import core.CoreComponent
import core.CoreModule
import identification.IdentificationManager
import identification.IdentificationModule
import java.util.function.Supplier

/**
 * The composition root: builds the program's modules once per process. ModulesInitializer calls it
 * when the process starts, StartupInitializer again in the main process; later calls find it built.
 */
object Modules {

    @Volatile
    private var context: Context? = null

    /** The ad networks' consent and test-mode settings; the consent facade hands them its consent. */
    internal lateinit var adNetworks: com.lorrafen.ads.fragmentation.AdNetworkFragments

    internal lateinit var adMob: ads.admob.AdMobWrapperImpl

    internal lateinit var attributionManager: attribution.AttributionManager

    val isInitialized: Boolean
        get() = context != null

    @Volatile
    private var crossPromo: PresentationApi? = null

    /** What the cross-promotion screens report to. */
    internal val presentationApi: PresentationApi
        get() = crossPromo ?: synchronized(this) {
            crossPromo ?: (checkNotNull(context) as Application)
                .let { app -> PresentationApi(app) { ConnectionManager.get(app).httpClient() } }
                .also { crossPromo = it }
        }

    /** The consent regulation backend over the consent facade's component. */
    @Volatile
    var consentRuntime: app.consent.runtime.ConsentManager? = null
        private set

    @JvmStatic
    @Synchronized
    fun initialize(context: Context) {
        if (this.context != null) return
        this.context = context.applicationContext ?: context
        IntentHandler.register(DeepLinkHandler())
        val application = this.context as Application
        metrics.Metrics.initialize(application)
        // The consent modules' shared services, then the consent facade and its engine.
        val core = CoreComponent(application)
        CoreModule.provider = Supplier { core }
        val identification = IdentificationManager(application)
        IdentificationModule.provider = Supplier { identification }
        adNetworks = com.lorrafen.ads.fragmentation.AdNetworkFragments(application)
        // The consent engine reports a consent for each of these networks; no IAB vendor id is named for any.
        val partners = partner.PartnerModule.provider.get() as partner.PartnerRegistry
        adNetworks.fragments.forEach { partners.register(it.adNetwork.networkName, null) }
        adMob = ads.admob.AdMobWrapperImpl(s7.AdMobConfig(), { countryData, _ -> countryData },
            { network, ms -> adslog.AdsLog.logger.logger.info("$network started in $ms ms") }).apply { start(context) }
        val facade = consent2.ConsentManager.FACTORY.getInstance(application)
        // The ad networks take the consent that the consent facade publishes.
        facade.observeAppliesResult().subscribe { adNetworks.onConsent(it) }
        // The attribution start hands the first consent to the ads once it has read the config, or timed out.
        val analytics = remoteconfig.RemoteConfig.Analytics()
        attributionManager = attribution.AttributionManager(attribution.AttributionConfig(analyticsConfigMapper) { remoteconfig.RemoteConfig(analytics) },
            etsDatabase.eventsDaoInternal(), coroutine.scopes.CoroutineScopes.primaryScope, session.SessionTracker.START_TIMEOUT_MS, adNetworks::onConsent)
        facade.observeAppliesResult().firstElement().subscribe { attributionManager.start(attributionmodel.AttributionData(null), it,
            android.os.SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime()) }
        val consent = facade.manager
        val connection = ConnectionManager.get(application)
        consentRuntime = app.consent.runtime.ConsentManager(
            application, consent, connection, core.settings(), core.activityTracker(), core.activityTracker(),
            consent.sessionTracker, analytics, consent.vendorListRepository.settings, connection,
        )
        consentsdk.Consent.initialize(context)
    }

    /** The ETS event store and the FairFax event store (with the event counters), opened on first use. */
    internal val etsDatabase by lazy { Room.databaseBuilder(context!!, EtsDatabase::class.java, "ets_events.db").build() }
    internal val fairFaxDatabase by lazy { Room.databaseBuilder(context!!, FairFaxDatabase::class.java, "fairfax_events.db").build() }

    /** Reads the remote config: the analytics settings, and the Crashlytics settings through Gson. */
    internal val analyticsConfigMapper = AnalyticsConfigMapper()
    val remoteConfigGson by lazy { GsonBuilder().registerTypeAdapter(CrashlyticsConfig::class.java, CrashlyticsConfigDeserializer()).create() }

    /** The program's preferences, with the stream of their changed keys. */
    val preferenceStore by lazy { PreferenceStore(PreferenceManager.getDefaultSharedPreferences(context!!)) }
}
