package sdksettings

import android.content.Context
import connection.ConnectionManager
import session.SessionTracker
import storage.PreferenceStore

/** The network the regulation backend needs before it requests anything. */
class ConnectionRequirement(val context: Context, val connectionManager: ConnectionManager)

/** The consent SDK's settings as the regulation stores read them. */
class SdkSettingsProvider(
    val sessionTracker: SessionTracker,
    val sdkSettings: PreferenceStore,
    val appInfo: PreferenceStore,
    val preferences: PreferenceStore,
    val connectionRequirement: ConnectionRequirement,
)
