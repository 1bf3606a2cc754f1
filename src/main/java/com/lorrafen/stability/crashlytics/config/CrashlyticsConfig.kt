package com.lorrafen.stability.crashlytics.config

/**
 * Crashlytics settings from the remote config; analytics logs stay off unless the config enables them.
 */
data class CrashlyticsConfig(val analyticsLogsEnabled: Boolean) {

    class Builder {
        var analyticsLogsEnabled: Boolean = false
    }
}
