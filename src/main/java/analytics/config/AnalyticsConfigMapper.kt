/*
 * Turns a possibly null RemoteConfig into an AnalyticsConfig. When the analytics section exists,
 * each field is read through booleanFromInteger or inRangeOrDefault, and numeric results are cast
 * to Number and converted to Int. When the section is missing, a fixed default config is returned.
 */
package analytics.config

import adjust.AdjustConfig

import config.ConfigMapper

import app.consent.util.booleanFromInteger
import app.consent.util.inRangeOrDefault

import fairfax.FairFaxConfig

import properties.PropertiesConfig

import remoteconfig.RemoteConfig

import serverevents.ServerEventsConfig

internal class AnalyticsConfigMapper : ConfigMapper<AnalyticsConfig> {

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
                    (analytics?.fairFax?.initialDuration.inRangeOrDefault(30, false, null, 60) as Number)
                        .toInt(),
                    (analytics?.fairFax?.dailyDuration.inRangeOrDefault(25, false, null, 50) as Number)
                        .toInt(),
                    (analytics?.fairFax?.weekDuration.inRangeOrDefault(1, false, null, 20) as Number)
                        .toInt(),
                    (analytics?.fairFax?.minEventSize.inRangeOrDefault(1, false, null, 1_048_576) as Number)
                        .toInt(),
                    analytics?.fairFax?.events ?: emptySet()
                ),
            )
        } else {
            // These fallbacks equal the first argument of each booleanFromInteger call and the
            // last argument of each inRangeOrDefault call above; for example, 60 for
            // initialDuration appears in both places.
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
