package netinit

import com.lorrafen.ads.AdNetwork
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/** The ad networks whose SDK has finished initialising in this process. */
object NetworkInitRegistry {
    private val initialized = MutableStateFlow<Set<AdNetwork>>(emptySet())

    val initializedNetworks: Set<AdNetwork> get() = initialized.value

    fun markInitialized(network: AdNetwork) = initialized.update { it + network }

    /** Suspends until [network] is initialised. */
    suspend fun awaitInitialized(network: AdNetwork) {
        initialized.first { network in it }
    }

    /** Forgets every network (tests). */
    fun reset() = initialized.update { emptySet() }
}
