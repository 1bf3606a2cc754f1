/*
 * Fetches the app's own PackageInfo with no extra flags, using the PackageInfoFlags overload on
 * API 33 and above and the deprecated int-flag overload on older versions.
 */
@file:JvmName("AppInfoServiceKt")

package com.moloco.sdk.internal.services

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/** Returns the [PackageInfo] of the app's own package. */
internal fun getPackageInfo(context: Context): PackageInfo = if (Build.VERSION.SDK_INT >= 33) {
    context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
} else {
    @Suppress("DEPRECATION")
    context.packageManager.getPackageInfo(context.packageName, 0)
}
