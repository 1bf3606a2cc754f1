package consent2

import android.content.Context
import androidx.compose.material.p2_2
import ay.t0_2
import basicconsent.PrivacyState
import com.google.android.exoplayer2.analytics.j1
import consentinfo.ConsentInfoProvider
import core.CoreComponent
import core.CoreModule
import device.DeviceInfo
import di.ConsentComponent
import identification.IdentificationApi
import identification.IdentificationManager
import identification.IdentificationModule
import lifecycle.ActivityTracker
import app.consent.nav.ConsentDependencies
import app.consent.nav.ConsentNavigatorImpl
import network.ConnectivityObserver
import partner.PartnerModule
import partner.PartnerRegistry
import region.RegionSource
import region.RegionState
import singleton.SourceSingleton
import source.CompositeConsentSource
import storage.PreferencesProvider
import trigger.ConsentTrigger

class ConsentManager(context: Context) {

    val activityTracker: ActivityTracker

    val connectivity: ConnectivityObserver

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
                provider.region != RegionState.UNKNOWN &&
                (provider.regionSource() == RegionSource.SERVER || isOnline)
            ) {
                provider.region.code
            } else {
                if (isOnline) 1 else 0
            }
        }

    val manager: ConsentComponent

    val trigger: ConsentTrigger

    val flow: ConsentNavigatorImpl

    val alias: ConsentNavigatorImpl

    val events: k40.d_2<Any>

    init {
        val core = CoreModule.provider
        // Each lookup casts CoreModule.provider's result to CoreComponent; any other type throws
        // ClassCastException.
        activityTracker = (core.get() as CoreComponent).activityTracker()
        connectivity = ConnectivityObserver.FACTORY.getInstance(context)
        val deviceInfo = DeviceInfo.provider.getInstance()
        val settings = (core.get() as CoreComponent).settings()
        val applicationTracker = (core.get() as CoreComponent).applicationTracker()
        val preferences = PreferencesProvider(context)
        val partnerModule = PartnerModule.provider
        val partnerRegistry = partnerModule.get() as PartnerRegistry
        val identification = IdentificationModule.provider.get() as IdentificationApi as IdentificationManager
        // This manager is handed in before trigger, flow, alias and events are assigned;
        // activityTracker and connectivity must be assigned first because they are passed here.
        manager = ConsentComponent(
            context, this, connectivity, deviceInfo, settings, activityTracker, applicationTracker,
            partnerRegistry, preferences, identification
        )
        trigger = ConsentTrigger()
        val modules = manager.modules
        // Held in a set, so equal GDPR and CCPA sources collapse into one.
        val sources = setOf(modules.gdprSource, modules.ccpaSource)
        val source = CompositeConsentSource(sources)
        val minimalDependencies = ConsentDependencies(partnerModule.get() as PartnerRegistry, source)
        flow = ConsentNavigatorImpl(trigger, minimalDependencies)
        // Both properties refer to the same navigator instance.
        alias = flow
        events = k40.d_2()
    }

    fun observeConsentState(): a40.f_2<*> {
        return manager.impl.stateFlow
    }

    fun observeAppliesResult(): a40.f_2<*> {
        val p = manager.impl

        val requestChanges = p.requestState.stateChanges
        val regionChanges = p.regionDetector.regionChanges
        val regionUpdates = a40.t_2(a40.c0_2(regionChanges), RegionUpdateFunction(RegionUpdateMapper()))
        // Merges request, region, GDPR, CCPA and two further change streams of manager.impl into
        // one input for the applies result.
        val merged = o30.h.j(
            listOf(
                requestChanges,
                regionUpdates,
                p.gdprConsent.stateChanges,
                p.ccpaConsent.stateChanges,
                p.observeChanges(),
                p.updates
            )
        )
        val snapshots = a40.d0_2(merged, k1.b_2(p))
        val throttled = a40.y_2(snapshots, io.bidmachine.l(kk.a_2()))
        val mapped = a40.t_2(throttled, t0_2(p))
        val checked = vi.h.a(a40.t_2(mapped, j1(ConsentStateMapper(p))))
        return a40.t_2(checked, AppliesFunction(AppliesMapper(p))).g()
    }

    /** Completes on the first matching change of the consent state. */
    fun awaitConsentUpdate(): o30.a_2 {
        // Subscribes to the same change stream that feeds observeAppliesResult.
        val changes = manager.impl.observeChanges()
        val predicate = ChangesPredicate(androidx.compose.ui.text.j0_2(1))
        val filtered = a40.j(changes, predicate)
        val first = a40.h(filtered)
        return x30.g_2(first)
    }

    val consentInfoProvider: ConsentInfoProvider
        get() = manager.modules.consentInfoProvider

    fun isConsentRequested(): Boolean {
        return manager.impl.requestState.isRequested()
    }

    /** Completes once the basic consent state, starting from the current one, matches. */
    fun awaitBasicConsent(): x30.g_2<*> {
        val p = manager.impl
        val changes = p.basicConsent.stateChanges.k(Unit)
        val mapped = a40.t_2(
            changes,
            BasicConsentFunction(androidx.compose.foundation.text.contextmenu.internal.l0_2(p, 2))
        )
        val filtered = a40.j(mapped, BasicConsentPredicate(p2_2(2)))
        val first = a40.h(filtered)
        return x30.g_2(first)
    }

    fun isConsentAccepted(): Boolean {
        // Only ACCEPTED counts; every other privacy state returns false.
        return manager.impl.basicConsent.getState() == PrivacyState.ACCEPTED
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
