package agate

import agatestate.AgateState
import agatestate.AgateStatus
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ConsentLog
import remote.ConsentServer
import scope.ConsentScopes
import storage.PreferenceStore

data class AgateConfig(val enabled: Boolean)

sealed class AgateEvent {
    /** The applies answer carried the Agate config of the region. */
    data class RegionConfigReceived(val config: AgateConfig) : AgateEvent()

    /** Asks for the Agate status again. */
    data class Refresh(val force: Boolean) : AgateEvent()

    /** Steps of the start check that Agate follows. */
    data class Start(val hot: Boolean) : AgateEvent()

    data object Step5 : AgateEvent()

    data class Step6(val value: Boolean) : AgateEvent()
}

class AgateStateRepository(store: PreferenceStore) {
    private val statusPreference = store.getEnum("agate_status", AgateStatus.NONE)
    private val mutableState = MutableStateFlow(AgateState(statusPreference.get()))
    val state: StateFlow<AgateState> = mutableState

    fun update(status: AgateStatus) {
        statusPreference.set(status)
        mutableState.value = AgateState(status)
    }
}

interface AgateApi {
    val stateRepository: AgateStateRepository
    val config: AgateConfig
    fun handleEvent(event: AgateEvent)
    suspend fun refresh()
}

fun AgateApi.isAgateEnabled(): Boolean = config.enabled

/** Agate (the server's block / NPA decision for the user): its config comes with the applies answer. */
class AgateManager(store: PreferenceStore, private val server: ConsentServer) : AgateApi {
    private val enabledPreference = store.getBoolean("agate_enabled")
    override val stateRepository = AgateStateRepository(store)

    override val config: AgateConfig get() = AgateConfig(enabledPreference.get())

    override fun handleEvent(event: AgateEvent) {
        if (ConsentLog.logger.isEnabled) {
            ConsentLog.logger.javaLogger.log(Level.CONFIG, "[Agate] event $event")
        }
        when (event) {
            is AgateEvent.RegionConfigReceived -> enabledPreference.set(event.config.enabled)
            is AgateEvent.Refresh -> ConsentScopes.ioScope.launch { refresh() }
            else -> Unit
        }
    }

    /** Asks the server for the status; a failed request keeps the last known one. */
    override suspend fun refresh() {
        val status = withContext(Dispatchers.IO) {
            runCatching { AgateStatus.valueOf(server.agateStatus()) }
        }
        status.onSuccess { stateRepository.update(it) }.onFailure {
            if (ConsentLog.logger.isEnabled) {
                ConsentLog.logger.javaLogger.log(Level.WARNING, "[Agate] refresh failed: $it")
            }
        }
    }
}
