/*
 * Keeps the consent host informed of the user's consents. Consent changes, region changes and
 * session starts are merged and debounced, then turned into a payload, compared with the last one
 * and posted one at a time; a failing post is logged and dropped, so later changes still sync.
 * SyncAppServices is what the payload reads from: each consent module's state, with a timestamp
 * stored whenever it changes, the GDPR TCF data rebuilt from the vendor list, and the TC string
 * and GPP section ids from the default shared preferences. SyncSettings holds the flag that is set
 * before each post and cleared once the host answers.
 */
package consent.sync

import ads.AdsConsent
import android.content.Context
import android.preference.PreferenceManager
import androidx.compose.animation.core.ConsentChangeLogger
import androidx.compose.runtime.ConsentSyncAction
import androidx.compose.runtime.SyncPipeline
import ccpa.CcpaConsent
import consent.VendorInfo
import consent.vendorlist.VendorInfoFactory
import consent.vendorlist.VendorListLoader
import consent.vendorlist.VendorListState
import consent2.ConsentManagerImpl
import deviceinfo.DeviceInfo
import easy.EasyConsent
import gdpr.GdprConsent
import identity.IdentityProvider
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import com.lorrafen.consent2.sync.dto.ConsentSyncDto
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asObservable
import option.Option
import prefs.Preference
import syncdata.SyncData
import kotlinx.coroutines.runBlocking
import logging.ConsentLog
import option.Present
import privacy.PrivacyConsent
import region.RegionDetector
import session.SessionTracker
import storage.PreferenceStore

/**
 * Posts the user's consents to the consent host: after a consent or region change whose payload
 * differs from the last one, and on a session start while an earlier sync is still required.
 * ConsentSyncAction builds the payload, SyncPipeline posts it and parses the applies answer.
 */
class ConsentSyncManager(
    val settings: SyncSettings,
    val appServices: SyncAppServices,
    val deviceInfo: DeviceInfo,
    val configRepository: RegionDetector,
    val syncApi: SyncDependencies,
    val sessionTracker: SessionTracker,
    val identityProvider: IdentityProvider,
) {
    /**
     * Both names return the same SyncAppServices instance, so the payload builder can reach the
     * consent and GPP data under either name.
     */
    val consentRepository get() = appServices
    val gppRepository get() = appServices

    init {
        // Consent changes are logged as they pass; the timed modules' changes also stamp their
        // timestamps on the way, since SyncAppServices.changes carries those writes.
        val consentChanges = appServices.changes.doOnNext(ConsentChangeLogger()::invoke)
        // Region changes are logged, then passed through IgnoreRegionMapper before they join the
        // merge.
        val regionChanges = configRepository.regionChanges.doOnNext(RegionChangeLogger()::invoke).map(IgnoreRegionMapper(IgnoreRegionChange()))
        // Each session event becomes SESSION_STARTED, goes through FilteredIntFlow with this
        // manager and then SessionStartSyncCoroutine, and is turned from a flow into an Observable
        // so it can merge with the Rx streams.
        val sessionStarts = MappedFlow(FilteredIntFlow(sessionTracker.sessionFlow().map { SESSION_STARTED }, this)
            .onEach { SessionStartSyncCoroutine().invoke(it) }).asObservable()
        // A burst of events within 500 ms yields one payload. distinctUntilChanged with
        // ConsentChangeComparator drops a payload judged equal to the previous one, and
        // concatMapMaybe posts one payload at a time, in order. Without onErrorResumeNext, an
        // error from one post would end the subscription and stop every later sync.
        Observable.merge(consentChanges, regionChanges, sessionStarts)
            .debounce(500L, TimeUnit.MILLISECONDS)
            .map { SyncData(payload()) }
            .distinctUntilChanged { old, new -> ConsentChangeComparator(this)(old, new) }
            .concatMapMaybe { post(it.payload).onErrorResumeNext { e: Throwable -> log(Level.WARNING, "failed: ${e.message}"); Maybe.empty() } }
            .subscribe()
    }

    /**
     * Builds the payload through ConsentSyncAction; an absent Option means there is nothing to
     * post.
     */
    fun payload(): Option<ConsentSyncDto> = ConsentSyncAction(this, 2).invoke(null) as Option<ConsentSyncDto>

    /** Builds the payload and posts it; empty when a precondition fails. */
    fun sync(): Maybe<Map<String, Any?>> = Single.fromCallable { payload() }.subscribeOn(Schedulers.io()).flatMapMaybe(::post)

    /** A sync stays required from its post until the host answers it. */
    @Suppress("UNCHECKED_CAST")
    private fun post(payload: Option<ConsentSyncDto>): Maybe<Map<String, Any?>> {
        // A payload that is not Present posts nothing and leaves syncRequired untouched.
        if (payload !is Present<*>) return Maybe.empty()
        // The flag is set before the request, so a post that fails or is never answered leaves it
        // true for a later session start to retry.
        settings.syncRequired().set(true)
        // runBlocking holds the calling thread until both identity values are read; each is cast
        // to String, so a value of any other type fails the post.
        val ids = runBlocking {
            IdentityFactory(identityProvider)(FirstValueCoroutine(identityProvider)(this) as String, ConsentRequestCoroutine(identityProvider)(this) as String)
        }
        // Only a successful answer clears the flag and is logged; an error passes on to the
        // caller. The Single becomes a Maybe so it fits both sync() and concatMapMaybe.
        return (SyncPipeline(1, this, payload).invoke(ids) as Single<Map<String, Any?>>)
            .doOnSuccess { settings.syncRequired().set(false); log(Level.CONFIG, "done: $it") }.toMaybe()
    }

    /**
     * Writes only when consent logging is on, with a [Sync] prefix.
     */
    private fun log(level: Level, message: String) {
        if (ConsentLog.enabled) ConsentLog.delegate.log(level, "[Sync] $message")
    }

    companion object {
        /** The session event that retries a sync still required. */
        const val SESSION_STARTED = 101

        /**
         * Formats in UTC with a literal Z and the US locale, so the text does not depend on the
         * device's zone or language. A new formatter for each call keeps it usable from any
         * thread.
         */
        @JvmStatic
        fun formatTimestamp(millis: Long): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))
    }
}

/** Whether a sync is still to be answered by the host. */
class SyncSettings(store: PreferenceStore) {
    /**
     * The one flag, returned as the same Preference on each call, so readers and writers share it.
     */
    private val syncRequired = store.getBoolean("sync_required")

    fun syncRequired(): Preference<Boolean> = syncRequired
}

/**
 * The consent modules as the sync reads them: each state with the time it last changed, the GDPR
 * TCF state built from the vendor list, the IAB TC string and GPP section ids that a CMP stores.
 */
class SyncAppServices(
    context: Context,
    private val store: PreferenceStore,
    private val impl: ConsentManagerImpl,
    private val vendorList: VendorListLoader,
) {
    /**
     * The default shared preferences are where the code reads the IAB TC string and the GPP
     * section ids.
     */
    private val iab = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Pairs a module's live state with the time of its last change: stateOf is read on each
     * access, and the timestamp is stored under key.
     */
    inner class Timed<S>(private val stateOf: () -> S, changes: Observable<*>, key: String) {
        private val timestamp = store.getLong(key)
        // Each change writes the current time and passes on as Unit. share() keeps one upstream
        // subscription, so an event stamps the time once however many observers subscribe, but
        // only while something is subscribed.
        val changes: Observable<Unit> = changes.map { timestamp.set(System.currentTimeMillis()) }.share()
        val state: S get() = stateOf()
        fun getTimestamp(): Long = timestamp.get()
    }

    /**
     * The easy consent changes are also logged. Each of the three timed modules has its own key,
     * so their times are kept apart.
     */
    val easyConsent = Timed(impl.easyConsent::getState, impl.easyConsent.stateChanges.doOnNext(ConsentChangeLogger(2)::invoke), "sync_easy_timestamp")
    val ePrivacyConsent = Timed(impl.ePrivacyConsent::getState, impl.ePrivacyConsent.changes, "sync_ccpa_timestamp")
    val gdprConsent = GdprView(impl.gdprConsent, Timed(impl.gdprConsent::getState, impl.gdprConsent.changes, "sync_gdpr_timestamp"))
    /**
     * Privacy and ads have no timestamp; the merged stream below reads their changes from the
     * modules directly.
     */
    val privacyConsent = PrivacyView(impl.privacyConsent)
    val adsConsent = AdsView(impl.adsConsent)
    val stateStore get() = impl.regionStore

    /**
     * A change in any module reaches the sync. The ads state preference skips its first emission,
     * so only later changes count, and each emission is mapped to Unit like the others.
     */
    val changes: Observable<Unit> = Observable.merge(
        listOf(easyConsent.changes, ePrivacyConsent.changes, gdprConsent.timed.changes, impl.privacyConsent.changes,
            impl.adsConsent.settings.statePreference().asObservable().skip(1).map { })
    )

    /** The sync needs the initial check passed. */
    fun isAdsAccepted(): Boolean = impl.settings.getInitialCheckPassed().get()

    /** IAB TCF applies where GDPR does. */
    fun isIabTcfEnabled(): Boolean = impl.privacyConsent.applies()

    /**
     * Missing section ids give an empty string rather than null.
     */
    fun getGppSid(): String = iab.getString("IABGPP_GppSID", null).orEmpty()

    inner class GdprView(private val consent: GdprConsent, val timed: Timed<VendorInfo>) {
        val state: VendorInfo get() = timed.state
        fun getTimestamp() = timed.getTimestamp()
        val tcfData = TcfData()

        // Reads the vendor list with a blocking call on the caller's thread; a failure or a null
        // list gives data with both parts null.
        fun getConsentData(): GdprConsentData {
            val list = runCatching { vendorList.getVendorList(false, false, 10_000L, true).blockingGet() }.getOrNull()
                ?: return GdprConsentData(null, null)
            // The stored GDPR state picks the TCF builder: ACCEPTED uses stateFromConsent, PARTIAL
            // the partial state, and any other state createState.
            val tcf = when (state) {
                VendorInfo.ACCEPTED -> VendorInfoFactory.stateFromConsent(list)
                VendorInfo.PARTIAL -> VendorInfoFactory.createPartialState(list, null)
                else -> VendorInfoFactory.createState(list)
            }
            // Maps each purpose id, as text, to that purpose's flag in the TCF state; for example,
            // purpose 3 becomes the key "3" with the value tcf.purposes[3].
            return GdprConsentData(tcf, AdPurposes(list.purposes.associate { "${it.id}" to tcf.purposes[it.id] }))
        }
    }

    inner class TcfData {
        val tcfPreferences = this
        /**
         * Each call makes a new TcString, which reads the preference afresh.
         */
        fun getTcString() = TcString()
        /** TC strings of TCF 2 are format version 2; -1 while no CMP stored one. */
        fun getConsentStringVersion(): Int = if (getTcString().get().isEmpty()) -1 else 2
    }

    inner class TcString {
        /**
         * A missing string reads as empty, which getConsentStringVersion treats as none stored.
         */
        fun get(): String = iab.getString("IABTCF_TCString", null).orEmpty()
    }

    class PrivacyView(private val consent: PrivacyConsent) {
        /**
         * Passes the privacy module's consent data through as the consent mode.
         */
        fun getConsentMode() = consent.getConsentData()
    }

    class AdsView(private val consent: AdsConsent) {
        val adsPreferences = this
        fun getAdsConsentValue() = AdsValue()

        inner class AdsValue {
            // The ads value is 1 only for ACCEPTED and 0 for every other state.
            fun get(): Int = if (consent.getState() == ads.AdsConsentState.ACCEPTED) 1 else 0
        }
    }
}

/**
 * Purpose flags keyed by the purpose id as text.
 */
class AdPurposes(val consents: Map<String, Boolean>)

/**
 * Both parts are null when the vendor list cannot be read.
 */
class GdprConsentData(val vendorList: VendorListState?, val adPurposes: AdPurposes?)

/** Builds the sync over the consent engine's modules and the vendor list repository. */
fun createConsentSyncManager(
    context: Context,
    connectivity: connection.ConnectionManager,
    store: PreferenceStore,
    impl: ConsentManagerImpl,
    sessionTracker: SessionTracker,
    vendorList: VendorListLoader,
    identity: IdentityProvider = IdentityProvider(context),
) = ConsentSyncManager(
    SyncSettings(store),
    SyncAppServices(context, store, impl, vendorList),
    DeviceInfo(context, identity, sessionTracker, sessionTracker),
    impl.regionDetector,
    SyncDependencies(context, connectivity, com.google.gson.GsonBuilder().serializeNulls().create()),
    sessionTracker,
    identity,
)
