package com.moloco.sdk.internal.services

/**
 * Contains information about the app
 */
class AppInfo(val applicationName: String, val packageName : String, val version: String)
