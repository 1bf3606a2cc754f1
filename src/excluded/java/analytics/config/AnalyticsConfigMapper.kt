package analytics.config

import adjust.AdjustConfig

import config.ConfigMapper

import configvalues.booleanFromInteger
import configvalues.firstInRangeOrDefault

import fairfax.FairFaxConfig

import properties.PropertiesConfig

import remoteconfig.RemoteConfig

import serverevents.ServerEventsConfig

internal class AnalyticsConfigMapper : ConfigMapper<AnalyticsConfig> {

    /**
     * Never returns null. A missing remoteConfig or a missing analytics section both produce the
     * fixed defaults in the else branch.
     */
    override fun map(remoteConfig: RemoteConfig?): AnalyticsConfig {
        val analyticsConfig = remoteConfig?.analytics
        return if (analyticsConfig != null) {
            val analytics = remoteConfig?.analytics
            AnalyticsConfig(
                serverEventsConfig = if (analytics?.serverEvents != null) {
                    ServerEventsConfig(
                        isEnabled = booleanFromInteger(false, analytics.serverEvents?.enabled)
                    )
                } else {
                    ServerEventsConfig(isEnabled = false)
                },
                propertiesConfig = PropertiesConfig(
                    sessionDuration = analytics?.sessionDuration
                ),
                adjustConfig = AdjustConfig(
                    sendInBackgroundEnabled = booleanFromInteger(true, analytics?.sendInBackgroundEnabled)
                ),
                fairFaxConfig = FairFaxConfig(
                    booleanFromInteger(false, analytics?.fairFax?.useMonetization),
                    (firstInRangeOrDefault(analytics?.fairFax?.initialDuration, 30, false, null, 60, 14) as Number)
                        .toInt(),
                    (firstInRangeOrDefault(analytics?.fairFax?.dailyDuration, 25, false, null, 50, 14) as Number)
                        .toInt(),
                    (firstInRangeOrDefault(analytics?.fairFax?.weekDuration, 1, false, null, 20, 14) as Number)
                        .toInt(),
                    (firstInRangeOrDefault(analytics?.fairFax?.minEventSize, 1, false, null, 1_048_576, 14) as Number)
                        .toInt(),
                    analytics?.fairFax?.events ?: emptySet()
                ),
            )
        } else {
            // Each number here equals the fifth argument of the matching firstInRangeOrDefault
            // call above. For example, initialDuration is 60 in both places.
            AnalyticsConfig(
                serverEventsConfig = ServerEventsConfig(isEnabled = false),
                propertiesConfig = PropertiesConfig(sessionDuration = null),
                adjustConfig = AdjustConfig(sendInBackgroundEnabled = true),
                fairFaxConfig = FairFaxConfig(
                    false,
                    60,
                    50,
                    20,
                    1_048_576,
                    emptySet()
                ),
            )
        }
    }
}
