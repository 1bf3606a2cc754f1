/*
 * Builds AppInfo from the package manager's application label and the app's package info, and
 * caches the first successful result. Any failure, including a null versionName hitting the
 * non-null assertion, yields an all-empty AppInfo, which is not cached, so the next call tries
 * again.
 */
package com.moloco.sdk.internal.services

import android.content.Context

/**
 * Provides access to [AppInfo]
 */
class AppInfoServiceImpl(private val context: Context) : AppInfoService {
    private var appInfo: AppInfo? = null

    @Suppress("TooGenericExceptionCaught")
    override suspend fun invoke(): AppInfo = appInfo ?: runCatching {
        val applicationName =
            context.packageManager.getApplicationLabel(context.applicationInfo).toString()
        val packageInfo = getPackageInfo(context)
        val packageName = packageInfo.packageName
        val version = packageInfo.versionName!!
        appInfo = AppInfo(applicationName, packageName, version)
        appInfo
    }.getOrNull() ?: AppInfo("", "", "")
}
