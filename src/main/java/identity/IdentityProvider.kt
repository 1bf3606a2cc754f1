package identity

import android.content.Context
import identification.Identification
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** The ids the consent sync sends: the advertising id, the app instance id, the user identifier. */
class IdentityProvider(context: Context) : Identification {
    private val prefs = context.getSharedPreferences("identity", Context.MODE_PRIVATE)

    /** No advertising id service stands in this build: empty. */
    val loadAdid: suspend () -> String = { "" }

    /** One id per install, kept in the app's preferences. */
    val instanceIdFlow: Flow<String> = flowOf(
        prefs.getString("instance_id", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("instance_id", it).apply() }
    )

    fun getIdentifier(): String = prefs.getString("user_id", null).orEmpty()

    override fun adIdProvider() = loadAdid
    override fun advertisingInfoProvider() = { Identification.AdvertisingInfo(false) }
    override fun userIdFlow(): Flow<String?> = flowOf(getIdentifier())
    override fun installIdFlow(): Flow<String?> = instanceIdFlow
}
