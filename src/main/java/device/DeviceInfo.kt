package device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import kotlinx.coroutines.flow.MutableStateFlow

/** The device fields the consent sync posts. */
class DeviceInfo(private val context: Context) {
    /** Null until an advertising id is known. */
    val advertisingId = MutableStateFlow<String?>(null)
    val appVersion: String? = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
    val osVersion: String = Build.VERSION.RELEASE
    val deviceModel: String = Build.MODEL

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
