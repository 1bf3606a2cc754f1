/*
 * Runs the consent start check and drives the consent steps shown to the user. On construction it
 * arms a timeout job and launches startCheck, which may send the region applies request, apply its
 * result and refresh Agate state. startCheck then calls completeStartCheck, which completes
 * timeoutFlow once and pushes the next step on stepFlow. timeoutFlow's completion acts as the
 * shared "start check done" flag that many streams, isAdsAccepted and start() read. Consent
 * actions write the individual consent objects and then push a step, while updateIdentifiers turns
 * region, Agate and privacy state into on/off switches on idUpdater.
 */
package consent2

import activityutils.isFinishingOrDestroyed
import ads.AdsConsent
import ads.AdsConsentState
import agate.AgateApi
import agate.AgateEvent
import agate.AgateManager
import agate.isAgateEnabled
import agatestate.isBlocked
import agatestate.isNpa
import analytics.consentBasedItems
import analytics.legIntBasedItems
import appconfig.ConsentConfig
import ccpa.CcpaConsent
import ccpa.CcpaConsentState
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.ui.consent.ConsentActivity
import consentflow.ConsentMode
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListConsent
import connection.ConnectionManager
import datastorage.DefaultDataStorage
import easy.EasyConsent
import easy.EasyConsentState
import gdpr.GdprConsent
import gdpr.GdprConsentApi
import gdpr.GdprConsentState
import identification.IdentificationManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import logging.ConsentLog
import privacy.PrivacyConsent
import privacy.PrivacyConsentState
import region.DetectionMode
import region.Region
import region.RegionDetector
import region.RegionInfo
import remote.RemoteConfigController
import scope.ConsentScopes
import session.SessionTracker
import storage.DataStorage
import store.ConsentStore
import tracking.ActivityTracker
import vendorlist.fetchVendorList

/**
 * Constructing an instance starts work at once: the property initialisers launch the timeout job,
 * and init launches the start check and subscribes several long-lived streams.
 */
class ConsentManagerImpl(
    val settings: ConsentSettings,
    val regionStore: ConsentStore,
    val idUpdater: IdentificationManager,
    val easyConsent: EasyConsent,
    val gdprConsent: GdprConsent,
    val ePrivacyConsent: CcpaConsent,
    val privacyConsent: PrivacyConsent,
    val adsConsent: AdsConsent,
    override val regionDetector: RegionDetector,
    consentConfig: ConsentConfig,
    sessionTracker: SessionTracker,
    val activityTracker: ActivityTracker,
    val appState: ConsentAppState,
    val connectionManager: ConnectionManager,
    val remoteConfig: RemoteConfigController,
    val agateState: AgateManager,
) : ConsentManagerApi, ConsentFeature {

    /**
     * Runs the Agate refresh in startCheck; its timeout callback completes the start check as
     * timed out.
     */
    val mediator = CheckMediator()
    /**
     * Completed at most once, in completeStartCheck's non-blocked branch; hasComplete() is then
     * read everywhere as "the start check has finished".
     */
    val timeoutFlow: CompletableSubject = CompletableSubject.create()
    val resultFlow: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Emits privacyConsent.applies() once on subscription and again after each privacy consent
     * change.
     */
    val regionFlow: Observable<Boolean> = privacyConsent.changes
        .startWith(Unit)
        .map { privacyConsent.applies() }

    // Refreshes identification IDs whenever region or any consent changes (the app facade's
    // observeConsentState; named apart from getStateFlow, the step stream)
    val identifiersFlow: Observable<Unit> = Observable
        .merge(
            listOf(
                regionDetector.regionObservable.distinctUntilChanged().map { Unit },
                gdprConsent.changes,
                ePrivacyConsent.changes,
                privacyConsent.changes,
            )
        )
        .startWith(Unit)
        .debounce(100L, TimeUnit.MILLISECONDS)
        .map { updateIdentifiers() }
        .hide()
    /**
     * A PublishSubject has no replay, so a subscriber sees only the steps emitted after it
     * subscribes.
     */
    val stepFlow: PublishSubject<ConsentStep> = PublishSubject.create()
    /**
     * Handed out by getAdsStorage, while analyticsEvents is handed out by getConsentStorage.
     */
    var consentEvents: DataStorage = DefaultDataStorage()
    var analyticsEvents: DataStorage = EmptyDataStorage()

    // Finishes the start check by timeout unless it completes earlier
    var checkJob: Job? = ConsentScopes.defaultScope.launch {
        // If this suspension ends before the job is cancelled, the check completes as a timeout;
        // completeStartCheck cancels and clears checkJob, so this path only fires when the normal
        // check is slower.
        sessionTracker.awaitStartTimeout()
        completeStartCheck(true)
    }

    /**
     * The Agate block state is read before anything else so that a blocked user starts with region
     * and remote config requests turned off.
     */
    init {
        if (isBlockedByAgate()) {
            val log = ConsentLog.logger
            if (log.isEnabled) {
                log.javaLogger.log(Level.WARNING, "[ConsentManager][start_check] User BLOCKED by Agate. Disable requests")
            }
            setBlockingEnabled(false)
        } else {
            setBlockingEnabled(true)
        }

        ConsentScopes.defaultScope.launch {
            // hasActiveSession() becomes skipIfMissing, so with an active session this first check
            // skips the applies request but still goes through Agate refresh and completion.
            startCheck(null, sessionTracker.hasActiveSession())
        }

        // On a run where the initial check has not passed yet, arms the listeners that set the
        // flag once a FINISH step is emitted.
        if (!settings.getInitialCheckPassed().get()) {
            resetConsentSteps()
        }

        // drop(1) skips the first session the flow emits, which the launch in init already covers;
        // later sessions re-run the full check, but only for an unblocked user and after the first
        // check has finished.
        sessionTracker.sessionFlow()
            .map { it.id }
            .drop(1)
            .filter { !isBlockedByAgate() }
            .filter { timeoutFlow.hasComplete() }
            .onEach { startCheck(null, false) }
            .launchIn(ConsentScopes.defaultScope)

        // A hot launch checks again; a step still due opens the consent screens over the app.
        ConsentFilterFlow(MappedStateFlow(sessionTracker.hotLaunches, this), this)
            .onEach { UpdateConsentCheck(this)(it) }
            .launchIn(ConsentScopes.defaultScope)

        // The startWith emission is dropped by the filter while the start check is still pending;
        // after completion, each privacy change recomputes and publishes the next step.
        privacyConsent.changes
            .startWith(Unit)
            .filter { timeoutFlow.hasComplete() }
            .subscribeBy(onNext = { stepFlow.onNext(resolveNextStep()) })

        // Completes, and refreshes identifiers, the first time the initial-check flag reads true
        // after timeoutFlow has completed; while the flag stays false it never completes.
        initialCheckObservable()
            .takeUntil(Predicate { it })
            .ignoreElements()
            .hide()
            .subscribeBy(onComplete = { updateIdentifiers() })

        regionDetector.regionObservable
            .distinctUntilChanged()
            .hide()
            .subscribeBy(onNext = { updateIdentifiers() })

        // Each distinct config change re-evaluates the block, turning requests off for a blocked
        // user and on otherwise.
        consentConfig.changes
            .distinctUntilChanged()
            .hide()
            .subscribeBy(onNext = { setBlockingEnabled(!isBlockedByAgate()) })

        // Only wired when the device is offline at construction.
        if (!connectionManager.isNetworkAvailable()) {
            // Re-run the start check once the network becomes available
            combine(
                connectionManager.networkFlow(),
                regionDetector.regionStateFlow,
            ) { isAvailable, _ ->
                isAvailable
            }
                .filter { it }
                .onEach { startCheck(null, false) }
                .launchIn(ConsentScopes.defaultScope)

            // catch ends the launched flow quietly if updateIdentifiers or the network flow
            // throws.
            connectionManager.networkFlow()
                .filter { it }
                .map { updateIdentifiers() }
                .catch { }
                .launchIn(ConsentScopes.defaultScope)
        }
    }

    override fun getStateFlow(): Observable<ConsentStep> {
        // hide() keeps callers from pushing steps into the subject.
        return stepFlow.hide()
    }

    /**
     * Accepts everything: GDPR state is set at once, while the vendor list accept and the ads
     * accept run asynchronously with errors dropped, so the FINISH from refresh() can be emitted
     * before they are done.
     */
    override fun resetConsent() {
        gdprConsent.setState(GdprConsentState.ACCEPTED)
        gdprConsent.vendorListProvider
            .fetchVendorList()
            .flatMapCompletable { gdprConsent.acceptVendorList(it) }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { })

        ConsentScopes.defaultScope.launch {
            adsConsent.accept()
        }

        val log = ConsentLog.logger
        if (log.isEnabled) {
            log.javaLogger.log(Level.CONFIG, "[ConsentManager] privacy consent granted")
        }
        privacyConsent.grant()
        refresh()
    }

    /**
     * After easy consent is accepted, the next step is chosen here rather than by resolveNextStep.
     * For example, Agate NPA leads to silentReject and FINISH, and an EU user with unknown GDPR
     * state who is online leads to SHOW_ADS_CONSENT.
     */
    override fun showConsentFlow() {
        val log = ConsentLog.logger
        if (log.isEnabled) {
            log.javaLogger.log(Level.CONFIG, "[ConsentManager] easy consent granted")
        }
        easyConsent.setState(EasyConsentState.ACCEPTED)

        when {
            isSilentConsentGranted() -> {
                silentReject()
                stepFlow.onNext(ConsentStep.FINISH)
            }
            needsGdprConsent() -> {
                stepFlow.onNext(ConsentStep.SHOW_ADS_CONSENT)
            }
            else -> {
                stepFlow.onNext(ConsentStep.FINISH)
            }
        }
    }

    override fun getConsentStorage(): DataStorage {
        // Returns analyticsEvents, an EmptyDataStorage unless it is reassigned.
        return analyticsEvents
    }

    override fun getAdsStorage(): DataStorage {
        return consentEvents
    }

    override fun getAnalyticsController(): GdprConsentApi {
        return gdprConsent
    }

    override fun getGdprController(): PrivacyConsent {
        return privacyConsent
    }

    override fun getCcpaController(): AgateApi {
        return agateState
    }

    override fun getCcpaState(): CcpaConsent {
        return ePrivacyConsent
    }

    override fun getConsentRepository(): AdsConsent {
        return adsConsent
    }

    /**
     * Only emits FINISH; the first FINISH after resetConsentSteps is what sets the initial-check
     * flag to true.
     */
    override fun refresh() {
        val log = ConsentLog.logger
        if (log.isEnabled) {
            log.javaLogger.log(Level.CONFIG, "[ConsentManager] final consent provided")
        }
        stepFlow.onNext(ConsentStep.FINISH)
    }

    /**
     * Wipes every stored consent back to unknown and re-arms the first-run listeners; the flag is
     * set to false before resetConsentSteps so its flag listener waits for the next true.
     */
    fun clearConsent() {
        val log = ConsentLog.logger
        if (log.isEnabled) {
            log.javaLogger.log(Level.WARNING, "[ConsentManager] clearConsent")
        }

        val clearedData = AnalyticsListConsent.CLEARED
        val privacySettings = privacyConsent.settings
        privacySettings.consentPreference().set(clearedData.consent)
        privacySettings.legIntPreference().set(clearedData.legitimateInterest)
        // Overwrites the cleared consent map, so the stored consent preference ends up as an empty
        // map.
        privacySettings.consentPreference().set(emptyMap())
        privacyConsent.setState(PrivacyConsentState.UNKNOWN)
        // Deleting the legitimate-interest preference, with the state at UNKNOWN, makes a later
        // silentReject in the EU fall back to the default legitimate-interest map.
        privacySettings.legIntPreference().delete()
        privacyConsent.reset()

        val adsSettings = adsConsent.settings
        adsSettings.acceptedDate().delete()
        adsSettings.consentString().delete()
        adsSettings.getVersion().delete()
        adsSettings.vendorConsents().delete()
        adsSettings.purposeConsents().delete()
        adsSettings.legIntVendors().delete()
        adsSettings.legIntPurposes().delete()
        adsConsent.setState(AdsConsentState.UNKNOWN)

        // The GDPR clear runs on the IO scope, so it may still be running when clearConsent
        // returns.
        ConsentScopes.ioScope.launch {
            gdprConsent.clear()
        }

        ePrivacyConsent.settings.statePreference().delete()
        ePrivacyConsent.setState(CcpaConsentState.UNKNOWN)

        settings.getInitialCheckPassed().set(false)

        resetConsentSteps()
    }

    /**
     * Emits nothing until timeoutFlow completes, then follows the stored initial-check flag;
     * doFinally refreshes identifiers when the completion ends, errors or is disposed.
     */
    fun initialCheckObservable(): Observable<Boolean> {
        return timeoutFlow
            .doFinally { updateIdentifiers() }
            .andThen(settings.getInitialCheckPassed().asObservable())
    }

    /**
     * True only for an EU region with an unknown GDPR state where the network is up or detection
     * came from the server. For example, offline with MANUAL mode gives false, while offline with
     * SERVER mode gives true.
     */
    fun needsGdprConsent(): Boolean =
        regionDetector.getRegion() == Region.EU
                && gdprConsent.getState() == GdprConsentState.UNKNOWN
                && (connectionManager.isNetworkAvailable() || regionDetector.getDetectionMode() == DetectionMode.SERVER)

    /**
     * Requires both that Agate is enabled and that its current status counts as blocked.
     */
    fun isBlockedByAgate(): Boolean {
        return agateState.isAgateEnabled() && isBlocked(agateState.stateRepository.state.value.status)
    }

    /**
     * Branch order sets priority: Agate blocking wins over everything, then the easy consent, then
     * privacy, then GDPR. For example, a blocked user whose easy consent is still UNKNOWN gets
     * BLOCKED_BY_AGATE.
     */
    fun resolveNextStep(): ConsentStep {
        return when {
            isBlockedByAgate() -> ConsentStep.BLOCKED_BY_AGATE

            easyConsent.getState() == EasyConsentState.UNKNOWN -> ConsentStep.SHOW_EASY_CONSENT

            privacyConsent.applies()
                    && privacyConsent.getState() == PrivacyConsentState.UNKNOWN
                    && (connectionManager.isNetworkAvailable() || regionDetector.getDetectionMode() == DetectionMode.SERVER) -> ConsentStep.SHOW_ADS_CONSENT

            needsGdprConsent() -> {
                // An EU user with unknown GDPR state still finishes once the initial-check flag is
                // set and the start check has completed.
                if (isAdsAccepted) {
                    ConsentStep.FINISH
                } else {
                    ConsentStep.SHOW_ADS_CONSENT
                }
            }

            else -> ConsentStep.FINISH
        }
    }

    /**
     * An enabled Agate whose status is NPA means consent is rejected silently instead of being
     * asked.
     */
    fun isSilentConsentGranted(): Boolean {
        return agateState.isAgateEnabled() && isNpa(agateState.stateRepository.state.value.status)
    }

    /**
     * True only when the stored initial-check flag is set and timeoutFlow has completed.
     */
    override val isAdsAccepted get() = settings.getInitialCheckPassed().get() && timeoutFlow.hasComplete()

    /** The CCPA consent, as the partner consent reads it. */
    override val consentManager: CcpaConsent get() = ePrivacyConsent

    suspend fun applyRequest(regionInfo: Result<RegionInfo>?) {
        // An unknown region falls back to a manual EU setting before the request result is read,
        // whether or not the request succeeded, so later checks see EU in MANUAL mode.
        if (regionDetector.getRegion() == Region.UNKNOWN) {
            val log = ConsentLog.logger
            if (log.isEnabled) {
                log.javaLogger.log(Level.CONFIG, "[ConsentManager] region detection fallback to ${Region.EU}")
            }
            regionDetector.detectionModePreference.set(DetectionMode.MANUAL)
            regionDetector.regionPreference.set(Region.EU)
        }
        if (regionInfo != null && regionInfo.isSuccess) {
            val log = ConsentLog.logger
            if (log.isEnabled) {
                log.javaLogger.log(
                    Level.CONFIG,
                    "[ConsentManager] applies request succeeded. Region: ${regionInfo.getOrNull()?.region}"
                )
            }

            val info = regionInfo.getOrNull()
            // A forced reset from the server clears all consent only while the start check is
            // still pending; after completion it is only logged.
            if (!timeoutFlow.hasComplete() && info != null && info.easyGdprForce) {
                clearConsent()
            } else if (info != null && info.easyGdprForce) {
                if (log.isEnabled) {
                    log.javaLogger.log(Level.WARNING, "[ConsentManager] easyGdprForce received. Skip clear due to timeout")
                }
            }

            if (info != null) {
                // Any successful result passes its Agate config to the Agate manager, with or
                // without the forced reset.
                agateState.handleEvent(AgateEvent.RegionConfigReceived(info.agateConfig))
            }
        } else {
            // A null request and a failed request both end here with only a log line.
            val log = ConsentLog.logger
            if (log.isEnabled) {
                log.javaLogger.log(
                    Level.WARNING,
                    "[ConsentManager] applies request failed: ${regionInfo?.exceptionOrNull()}"
                )
            }
        }
    }

    /**
     * The returned Completable finishes when completeStartCheck completes timeoutFlow; its blocked
     * branch does not, so a caller keeps waiting while the user stays blocked.
     */
    override fun start(): Completable {
        val log = ConsentLog.logger
        if (log.isEnabled) {
            log.javaLogger.log(Level.CONFIG, "[ConsentManager] consent flow started")
        }

        return timeoutFlow.doFinally { setBlockingEnabled(true) }
    }

    /**
     * Rejects consent without asking, by region; for UNKNOWN and OTHER it only logs.
     */
    fun silentReject() {
        val log = ConsentLog.logger
        if (log.isEnabled) {
            log.javaLogger.log(Level.CONFIG, "[ConsentManager] Silent Consent Reject")
        }
        when (regionDetector.getRegion()) {
            Region.EU -> {
                // The default legitimate-interest map is used only when privacy state is UNKNOWN
                // and no legitimate-interest preference is stored, as after clearConsent;
                // otherwise the stored values are kept.
                val currentLegIntConsent: Map<AnalyticsData, Boolean> =
                    if (privacyConsent.getState() == PrivacyConsentState.UNKNOWN &&
                        !privacyConsent.settings.legIntPreference().isSet()
                    ) {
                        AnalyticsListConsent.DEFAULT.legitimateInterest
                    } else {
                        privacyConsent.getConsentData().legitimateInterest
                    }
                val analyticsList = privacyConsent.analyticsConfig.analyticsList
                // Consent-based items are rejected, legitimate interest items keep their current value
                val consent = consentBasedItems(analyticsList).associateWith { false }
                // A legitimate-interest item missing from the current map is kept as true.
                val legitimateInterest = legIntBasedItems(analyticsList).associateWith { currentLegIntConsent[it] ?: true }
                privacyConsent.applyConsent(
                    PrivacyConsentState.REJECTED,
                    AnalyticsListConsent(consent, legitimateInterest)
                )

                // The ads reject runs in a coroutine, so it may finish after silentReject returns.
                ConsentScopes.defaultScope.launch {
                    adsConsent.reject()
                }

                gdprConsent.setState(GdprConsentState.REJECTED)
                gdprConsent.vendorListProvider
                    .fetchVendorList()
                    .flatMapCompletable { gdprConsent.rejectVendorList(it) }
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(onError = { })
            }
            Region.US, Region.US_CA -> {
                // In the US regions only the CCPA state is changed.
                ePrivacyConsent.setState(CcpaConsentState.REJECTED)
            }
            Region.UNKNOWN, Region.OTHER -> {
                if (log.isEnabled) {
                    log.javaLogger.log(Level.WARNING, "[ConsentManager] Region UNKNOWN or OTHER, skip.")
                }
            }
        }
    }

    /**
     * Toggles both request sources together so region detection and remote config stay in step.
     */
    fun setBlockingEnabled(isEnabled: Boolean) {
        regionDetector.requestsEnabled = isEnabled
        remoteConfig.setRequestsEnabled(isEnabled)
    }

    suspend fun startCheck(regionInfo: Result<RegionInfo>?, skipIfMissing: Boolean) {
        var request = regionInfo
        // The block state is captured before the Agate refresh so the code below can tell whether
        // the refresh unblocked the user.
        val isBlockedByAgateResult = isBlockedByAgate()

        if (!isBlockedByAgateResult) {
            val log = ConsentLog.logger
            if (log.isEnabled) {
                log.javaLogger.log(Level.CONFIG, "[ConsentManager][start_check] Check applies")
            }
            setBlockingEnabled(true)
            // With no request given and skipIfMissing set, the applies request is skipped; a given
            // request is always applied.
            if (request != null || !skipIfMissing) {
                if (request == null) {
                    request = regionDetector.requestApplies().await()
                }
                applyRequest(request)
            }
        } else {
            val log = ConsentLog.logger
            if (log.isEnabled) {
                log.javaLogger.log(Level.CONFIG, "[ConsentManager][start_check] Blocked. Skip applies")
            }
        }

        // Without Agate there is nothing to refresh, so the check completes at once as not timed
        // out.
        if (!agateState.isAgateEnabled()) {
            completeStartCheck(false)
            return
        }

        val log = ConsentLog.logger
        if (log.isEnabled) {
            log.javaLogger.log(Level.CONFIG, "[ConsentManager][start_check] Refresh agate")
        }
        // If the mediator reports a timeout, the check is completed as timed out; the lines below
        // still run once coroutineScope returns.
        coroutineScope {
            mediator.runWithTimeout(
                block = { agateState.refresh() },
                onTimeout = { completeStartCheck(true) },
            )
        }

        // Only a user that was blocked before the refresh and is no longer blocked gets re-checked
        if (!isBlockedByAgateResult || isBlockedByAgate()) {
            // Not blocked before, or still blocked after the refresh, means completing now. Only a
            // user the refresh unblocked goes on to a fresh applies request and an Agate refresh
            // event.
            completeStartCheck(false)
            return
        }

        val unblockLog = ConsentLog.logger
        if (unblockLog.isEnabled) {
            unblockLog.javaLogger.log(Level.INFO, "[ConsentManager][start_check] Unblocked!")
        }
        // Requests were turned off while the user was blocked, so they are turned on before asking
        // for the applies result again.
        setBlockingEnabled(true)

        val result = regionDetector.requestApplies().await()
        applyRequest(result)

        agateState.handleEvent(AgateEvent.Refresh(true))

        completeStartCheck(false)
    }

    /**
     * Arms two one-shot listeners: the first FINISH on stepFlow sets the initial-check flag, and
     * that flag first reading true refreshes identifiers. Each call adds another pair.
     */
    fun resetConsentSteps() {
        stepFlow
            .takeUntil(Predicate { it == ConsentStep.FINISH })
            .ignoreElements()
            .subscribeBy(onComplete = { settings.getInitialCheckPassed().set(true) })

        settings.getInitialCheckPassed()
            .asObservable()
            .distinctUntilChanged()
            .takeUntil(Predicate { it })
            .ignoreElements()
            .subscribeBy(onComplete = { updateIdentifiers() })
    }

    /**
     * Has three outcomes: a blocked user, a first completion, and a later call that only reapplies
     * a silent reject.
     */
    fun completeStartCheck(isTimeout: Boolean) {
        val isBlockedByAgateResult = isBlockedByAgate()

        // The blocked branch emits BLOCKED_BY_AGATE and opens ConsentActivity in ConsentMode.ALL
        // over a live activity that is not already one. It leaves timeoutFlow pending, so a later
        // call can still complete it.
        if (isBlockedByAgateResult) {
            val log = ConsentLog.logger
            if (log.isEnabled) {
                log.javaLogger.log(Level.INFO, "[ConsentManager][start_check] completed: agate BLOCKED")
            }
            setBlockingEnabled(false)
            stepFlow.onNext(ConsentStep.BLOCKED_BY_AGATE)
            if (activityTracker.currentActivity() !is ConsentActivity) {
                val activity = activityTracker.currentActivity()
                if (activity != null && !isFinishingOrDestroyed(activity)) {
                    ConsentActivity.ConsentLauncher.start(activity, ConsentMode.ALL)
                }
            }
            checkJob?.cancel(null)
            checkJob = null
            return
        }

        if (!timeoutFlow.hasComplete()) {
            // The silent reject runs before the step is resolved, so resolveNextStep sees the
            // rejected states.
            if (isSilentConsentGranted()) {
                silentReject()
            }

            val log = ConsentLog.logger
            if (log.isEnabled) {
                log.javaLogger.log(
                    Level.INFO,
                    "[ConsentManager][start_check] completed: checks passed or timeout. completedByTimeout=$isTimeout"
                )
            }

            // Completing before resolving the step matters, because isAdsAccepted reads
            // hasComplete(). For example, an EU user with unknown GDPR state and the flag set gets
            // FINISH instead of SHOW_ADS_CONSENT.
            timeoutFlow.onComplete()
            stepFlow.onNext(resolveNextStep())
            checkJob?.cancel(null)
            checkJob = null
            setBlockingEnabled(true)
            return
        }

        // After the first completion, later checks (new session, network return, hot launch) only
        // reapply the silent reject when Agate reports NPA.
        if (agateState.isAgateEnabled() && isSilentConsentGranted()) {
            silentReject()
        }
    }

    fun updateIdentifiers() {
        // A manually detected region with unknown privacy state leaves the identifier switches
        // untouched.
        if (regionDetector.getDetectionMode() == DetectionMode.MANUAL &&
            privacyConsent.getState() == PrivacyConsentState.UNKNOWN
        ) {
            val log = ConsentLog.logger
            if (log.isEnabled) {
                log.javaLogger.log(
                    Level.CONFIG,
                    "[ConsentManager] Skip IDs update: region was detected manually & e-privacy consent state is unknown"
                )
            }
            return
        }

        val isEprivacy = privacyConsent.applies()
        val isBlockedByAgateResult = isBlockedByAgate()

        // Not blocked and NPA with ePrivacy not applying still enables both switches; NPA with
        // ePrivacy applying, or any block, falls through to turn both off.
        if (!isBlockedByAgateResult && (!isSilentConsentGranted() || !isEprivacy)) {
            val log = ConsentLog.logger
            if (log.isEnabled) {
                log.javaLogger.log(
                    Level.CONFIG,
                    "[ConsentManager] Update identification IDs. Gdpr: ${gdprConsent.getState()}. Privacy: ${privacyConsent.getState()}"
                )
            }

            if (isEprivacy) {
                // Where ePrivacy applies, each switch follows the user's consent for that
                // analytics item.
                idUpdater.setAdjustEnabled(privacyConsent.isConsentGiven(AnalyticsData.ADJUST))
                idUpdater.setFirebaseEnabled(privacyConsent.isConsentGiven(AnalyticsData.FIREBASE))
            } else {
                idUpdater.setAdjustEnabled(true)
                idUpdater.setFirebaseEnabled(true)
            }
            return
        }

        val log = ConsentLog.logger
        if (log.isEnabled) {
            log.javaLogger.log(
                Level.CONFIG,
                "[ConsentManager] Skip IDs update, AGate state = (Blocked=${isBlockedByAgate()}, NPA=${isSilentConsentGranted()}(ePrivacyApplies=$isEprivacy))"
            )
        }
        idUpdater.setAdjustEnabled(false)
        idUpdater.setFirebaseEnabled(false)
    }
}
