package consent2

import android.app.Application
import android.content.Context
import app.consent.nav.ConsentNavigatorImpl
import connection.ConnectionManager
import consentsdk.Consent
import consentinfo.ConsentInfoProvider
import core.CoreComponent
import core.CoreModule
import di.ConsentComponent
import identification.IdentificationApi
import identification.IdentificationManager
import identification.IdentificationModule
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import lifecycle.ActivityTracker
import navigation.Router
import partner.PartnerModule
import partner.PartnerRegistry
import preference.PreferenceValue
import privacy.PrivacyState
import region.RegionSource
import region.RegionState
import singleton.SourceSingleton

class ConsentManager(context: Context) {

    val activityTracker: ActivityTracker

    val connectivity: ConnectionManager

    /**
     * Code of the detected region while it can be trusted; otherwise 1 when the network is available and 0 when not.
     */
    val regionCode: Int
        get() {
            val provider = manager.regionManager
            val isOnline = connectivity.isNetworkAvailable()

            // A server-sourced region is kept even offline; any other known source counts only
            // while online. Example: a known region from a non-server source with no network gives
            // 0.
            return if (
                provider.getRegion() != RegionState.UNKNOWN &&
                (provider.regionSource() == RegionSource.SERVER || isOnline)
            ) {
                provider.getRegion().code
            } else {
                if (isOnline) 1 else 0
            }
        }

    val manager: ConsentComponent

    /** The consent screens' router: the proxy that keeps routes while no consent activity is in front. */
    val trigger: Router get() = Consent.getInternal().navigatorProxy

    /** The consent screens' page navigator, over [trigger]. */
    internal val flow: ConsentNavigatorImpl get() = Consent.getInternal().navigator

    // Both properties refer to the same navigator instance.
    internal val alias: ConsentNavigatorImpl get() = flow

    val events: PublishSubject<Any>

    init {
        val core = CoreModule.provider
        // Each lookup casts CoreModule.provider's result to CoreComponent; any other type throws
        // ClassCastException.
        activityTracker = (core.get() as CoreComponent).activityTracker()
        connectivity = ConnectionManager.get(context.applicationContext as Application)
        val settings = (core.get() as CoreComponent).settings()
        val partnerModule = PartnerModule.provider
        val partnerRegistry = partnerModule.get() as PartnerRegistry
        val identification = IdentificationModule.provider.get() as IdentificationApi as IdentificationManager
        // This manager is handed in before trigger, flow, alias and events are assigned;
        // activityTracker and connectivity must be assigned first because they are passed here.
        manager = ConsentComponent(
            context, connectivity, settings, activityTracker, partnerRegistry, identification
        )
        events = PublishSubject.create()
    }

    /** Each change of the region or of a consent, once the identifier services follow it. */
    fun observeConsentState(): Observable<Unit> {
        return manager.impl.identifiersFlow
    }

    /** The consent as the ad networks read it: the current one, then after each change. */
    fun observeAppliesResult(): Observable<ConsentInfo> {
        val engine = manager.impl
        return observeChanges()
            .startWith(Unit)
            // Each change waits 100 ms for the next one.
            .debounce(io.bidmachine.DebounceSelector { _: Any -> Observable.timer(100L, TimeUnit.MILLISECONDS) })
            .map { PreferenceValue(engine.privacyConsent.partnerConsents()) }
            .map(ConsentStateFunction(ConsentStateMapper(engine)))
            .map(consentInfoProvider::getConsentInfo)
            .hide()
    }

    private fun observeChanges(): Observable<Unit> {
        val engine = manager.impl

        val requestChanges = engine.settings.getInitialCheckPassed().asObservable().skip(1)
        val regionChanges = engine.regionDetector.regionChanges
        // Merges request, region, GDPR, CCPA, ePrivacy and ads changes into one input for the
        // applies result.
        return Observable.merge(
            listOf(
                requestChanges.map { },
                regionChanges.map { },
                engine.gdprConsent.changes,
                engine.ePrivacyConsent.changes,
                engine.privacyConsent.changes,
                engine.adsConsent.settings.statePreference().asObservable().skip(1).map { },
            )
        )
    }

    /** Completes on the first change of the consent state. */
    fun awaitConsentUpdate(): Completable {
        // Subscribes to the same change stream that feeds observeAppliesResult.
        return observeChanges().firstElement().ignoreElement()
    }

    val consentInfoProvider: ConsentInfoProvider
        get() = manager.modules.consentInfoProvider

    fun isConsentRequested(): Boolean {
        return manager.impl.settings.getInitialCheckPassed().get()
    }

    /** Completes once the basic consent state, starting from the current one, matches. */
    fun awaitBasicConsent(): Completable {
        val engine = manager.impl
        return engine.privacyConsent.changes.startWith(Unit)
            .map { engine.privacyConsent.getState() }
            .filter { it != PrivacyState.UNKNOWN }
            .firstElement()
            .ignoreElement()
    }

    fun isConsentAccepted(): Boolean {
        // Only ACCEPTED counts; every other privacy state returns false.
        return manager.impl.privacyConsent.getState() == PrivacyState.ACCEPTED
    }

    class ConsentManagerSingleton(
        creator: Function1<in Context, ConsentManager>,
    ) : SourceSingleton<ConsentManager, Context>(creator)

    companion object {

        /**
         * Process-wide holder whose instances are built by ConsentManagerConstructor from a
         * Context.
         */
        val FACTORY: ConsentManagerSingleton = ConsentManagerSingleton(
            ConsentManagerConstructor.CONSTRUCTOR
        )
    }
}
