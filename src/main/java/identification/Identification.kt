package identification

import kotlinx.coroutines.flow.Flow

/** The app's ids as the device info reads them: the advertising id and its tracking choice, the user id, the install id. */
interface Identification {
    fun adIdProvider(): suspend () -> String?
    fun advertisingInfoProvider(): () -> AdvertisingInfo
    fun userIdFlow(): Flow<String?>
    fun installIdFlow(): Flow<String?>

    /** What the advertising id service tells of the user's choice. */
    class AdvertisingInfo(private val limitAdTracking: Boolean) {
        fun isLimitAdTrackingEnabled() = limitAdTracking
    }
}
