/*
 * Process-wide holder of the ConnectivityManager and one shared, lazily built OkHttpClient.
 * isNetworkAvailable asks whether the active network has internet capability. networkFlow turns
 * connectivity callbacks into a Flow of booleans that starts with the current value and drops
 * repeats. get() creates the single instance with double-checked locking from the application.
 */
package connection

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import okhttp3.OkHttpClient

/**
 * Network state of the device, and the HTTP client that the program's requests share. One per process.
 */
class ConnectionManager private constructor(context: Context) {

    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Built on the first httpClient() call and then shared by every caller.
     */
    private val client by lazy { OkHttpClient() }

    fun isNetworkAvailable(): Boolean =
        connectivity.getNetworkCapabilities(connectivity.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /** The current availability, then each change. */
    fun networkFlow(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            // Losing one network need not mean being offline, so the active network is checked
            // again instead of sending false.
            override fun onLost(network: Network) {
                trySend(isNetworkAvailable())
            }
        }
        // The current state is sent first so collectors get a value even if no callback ever
        // fires.
        trySend(isNetworkAvailable())
        connectivity.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
        // Keeps the flow open until the collector cancels, then unregisters the callback.
        awaitClose { connectivity.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    fun observeConnectionState(): Flow<Boolean> = networkFlow()

    fun httpClient(): OkHttpClient = client

    companion object {
        @Volatile
        private var instance: ConnectionManager? = null

        @JvmStatic
        fun get(application: Application): ConnectionManager =
            instance ?: synchronized(this) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                instance ?: ConnectionManager(application).also { instance = it }
            }
    }
}
