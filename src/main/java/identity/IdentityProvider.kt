package identity

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import identification.Identification
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/** The ids the consent sync sends: the advertising id, the app instance id, the user identifier. */
class IdentityProvider(context: Context) : Identification {
    private val prefs = context.getSharedPreferences("identity", Context.MODE_PRIVATE)

    private val appContext = context.applicationContext ?: context

    /** Play services' advertising id (off the main thread); empty where the service is missing. */
    val loadAdid: suspend () -> String = {
        withContext(Dispatchers.IO) { runCatching { AdvertisingIdClient.getAdvertisingIdInfo(appContext).id }.getOrNull().orEmpty() }
    }

    /** One id per install, kept in the app's preferences. */
    val instanceIdFlow: Flow<String> = flowOf(
        prefs.getString("instance_id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("instance_id", it).apply() }
    )

    fun getIdentifier(): String = prefs.getString("user_id", null).orEmpty()

    override fun adIdProvider() = loadAdid
    override fun advertisingInfoProvider() = {
        Identification.AdvertisingInfo(runCatching { AdvertisingIdClient.getAdvertisingIdInfo(appContext).isLimitAdTrackingEnabled }.getOrDefault(false))
    }
    override fun userIdFlow(): Flow<String?> = flowOf(getIdentifier())
    override fun installIdFlow(): Flow<String?> = instanceIdFlow
}
