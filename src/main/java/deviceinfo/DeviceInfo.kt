/*
 * Gathers device, OS, app, locale and screen facts into one object, and fills advertising and user
 * identifiers in the background. Build and Context values are read once at construction. The user
 * agent, JSON config and Android ID are Lazy and are computed on first access. The init block
 * starts jobs on CoroutineScopes.primaryScope that write adId, limitAdTracking, userId and
 * installId, so readers may see null or false until those jobs deliver.
 */
package deviceinfo

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.webkit.WebSettings
import com.lorrafen.number.puzzle.game.R
import coroutine.scopes.CoroutineScopes
import identification.Identification
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import session.SessionTracker
import session.SessionTracker as NewSessionTracker
import java.util.Locale
import java.util.TimeZone

class DeviceInfo(
    val context: Context,
    identification: Identification,
    val sessionTracker: SessionTracker,
    val newSessionTracker: NewSessionTracker,
) {
    val appName : String = context.getString(R.string.app_name)

    val deviceName: String = Build.DEVICE

    val brand: String = Build.BRAND

    val manufacturer: String = Build.MANUFACTURER

    val model: String = Build.MODEL

    val osName = "android"

    val osVersion : String = Build.VERSION.RELEASE

    val locale: Locale = Locale.getDefault()

    val packageName : String = context.packageName

    /**
     * runCatching turns any lookup failure into a null version.
     */
    val appVersion: String? = runCatching { context.packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull()

    val lazyHeaders = lazy {
        // The parts are joined with no separators, so app "App", device "dev" and release "14"
        // give "Appdev14".
        mapOf("User-Agent" to "$appName$deviceName${Build.VERSION.RELEASE}")
    }

    val lazyJson: Lazy<Json> = lazy {
        Json { encodeDefaults = true }
    }

    val lazyWebView: Lazy<String?> = lazy {
        WebSettings.getDefaultUserAgent(context)
    }

    val lazyDeviceId: Lazy<String> = lazy {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    val holder = Holder()

    /**
     * These four fields are volatile because coroutines in init write them while other threads
     * read them.
     */
    @Volatile
    var adId: String? = null

    @Volatile
    var userId: String? = null

    @Volatile
    var installId: String? = null

    @Volatile
    var limitAdTracking: Boolean = false

    val density = context.resources.displayMetrics.densityDpi.toString()

    // Raw UTC offset of the default time zone, in hours.
    val timezoneOffsetHours = TimeZone.getDefault().rawOffset / 3_600_000f

    val sdkVersion = "5.23.0"

    val streamName = "streamA"

    init {
        // Failures are ignored; the fields then keep their previous values.
        CoroutineScopes.primaryScope.launch {
            runCatching { identification.adIdProvider().invoke() }
                .onSuccess {
                    adId = it
                }
            // This runs after the ad ID call in the same coroutine, and it still runs if that call
            // failed.
            runCatching { identification.advertisingInfoProvider().invoke().isLimitAdTrackingEnabled() }
                .onSuccess {
                    limitAdTracking = it
                }
        }

        // Each emission overwrites userId for as long as primaryScope stays active.
        identification
            .userIdFlow()
            .onEach {
                userId = it
            }.launchIn(CoroutineScopes.primaryScope)

        identification.installIdFlow()
            .onEach {
                installId = it
            }.launchIn(CoroutineScopes.primaryScope)

    }

}
