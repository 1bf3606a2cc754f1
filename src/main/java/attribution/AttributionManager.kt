package attribution

import app.events.db.EventsDao
import attributionlog.AttributionLogger
import attributionmodel.AttributionData
import consent2.ConsentInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.EventRecord
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

/**
 * Holds the ads start until the config for the install attribution is read: [start] runs
 * AttributionConfigUpdate and StartTimeoutTask side by side. The update (done or failed) or the
 * timeout, whichever comes first, finishes the start: the consent goes to the ads ([onFinish]), once.
 */
class AttributionManager internal constructor(
    config: AttributionConfig,
    private val events: EventsDao,
    private val scope: CoroutineScope,
    private val timeoutMillis: Long,
    private val onFinish: (ConsentInfo) -> Unit,
) {
    internal val config: StateFlow<AttributionConfig> = MutableStateFlow(config)

    /** Completed after the first config update, done or failed. */
    val configEvents = CompletableDeferred<Unit>()

    /** Set while a config update runs. */
    val started = AtomicBoolean(false)

    private val finished = AtomicBoolean(false)

    @Volatile
    private var consent: ConsentInfo? = null

    /** Set when the ads are turned off for the attribution (a failed config update). */
    @Volatile
    var adsDisabled = false
        private set

    /** Starts the wait; elapsedMillis is the time that the process has run already. */
    fun start(attribution: AttributionData, consent: ConsentInfo, elapsedMillis: Long) {
        if (!started.compareAndSet(false, true)) return
        this.consent = consent
        scope.launch { StartTimeoutTask(timeoutMillis, elapsedMillis, this@AttributionManager, attribution).invoke(this) }
        scope.launch {
            AttributionConfigUpdate(this@AttributionManager, attribution, consent).invoke(this)
            finish(consent)
        }
    }

    fun disableAds(attribution: AttributionData, disabled: Boolean) {
        adsDisabled = disabled
        log(Level.WARNING, "Ads disabled=$disabled for attribution ${attribution.network}")
    }

    /** Stores the event in the ETS event store. */
    suspend fun trackEvent(name: String, payload: Any?, immediate: Boolean) {
        events.insertEvent(EventRecord(name, payload?.toString(), 0, immediate, System.currentTimeMillis()))
    }

    fun finish(consent: ConsentInfo) {
        if (finished.compareAndSet(false, true)) onFinish(consent)
    }

    /** The start timed out: finishes with the consent that the start was given, unless finished already. */
    fun timeout(attribution: AttributionData) {
        val consent = consent ?: return
        if (!finished.get()) log(Level.INFO, "Start timed out for attribution ${attribution.network}")
        finish(consent)
    }

    private fun log(level: Level, message: String) {
        val logger = AttributionLogger.logger
        if (logger.isEnabled) logger.javaLogger.log(level, message)
    }
}
