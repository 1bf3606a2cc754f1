package com.moloco.sdk.internal.services

/**
 * Provides app information.
 */
interface AppInfoService {
    /**
     * Returns the name, package and version of this app.
     */
    suspend operator fun invoke(): AppInfo
}
