/*
 * Gathers a DeviceInfo snapshot from Build fields, the default locale, the telephony operator name
 * and the system display density, using empty strings for null text values.
 */
package com.moloco.sdk.internal.services

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.moloco.sdk.R
import java.util.Locale

/**
 * Provides access to device information in Android.
 */
class AndroidDeviceInfoService(private val context: Context) : DeviceInfoService {

    /**
     * Read from a boolean resource on first use, then cached.
     */
    private val isTablet: Boolean by lazy { context.resources.getBoolean(R.bool.isTablet) }

    override suspend fun invoke(): DeviceInfo {
        val manufacturer = Build.MANUFACTURER ?: ""
        val model = Build.MODEL ?: ""
        val hardware = Build.HARDWARE ?: ""
        val isTablet = this.isTablet
        val version = Build.VERSION.RELEASE
        val sdkInt = Build.VERSION.SDK_INT
        val language = Locale.getDefault().language
        // Empty when the TelephonyManager service is absent or reports no operator name.
        val carrier = ContextCompat.getSystemService(context, TelephonyManager::class.java)?.networkOperatorName ?: ""
        // Density is the scale relative to 160 dpi, for example 2.0 on a 320 dpi screen.
        val dpi = Resources.getSystem().displayMetrics.density
        return DeviceInfo(manufacturer, model, hardware, isTablet, "android", version, sdkInt, language, carrier, dpi)
    }
}
