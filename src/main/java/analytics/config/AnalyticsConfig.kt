/*
 * Immutable grouping of server events, properties, Adjust and FairFax settings, built by
 * AnalyticsConfigMapper.
 */
package analytics.config

import adjust.AdjustConfig
import fairfax.FairFaxConfig
import properties.PropertiesConfig
import serverevents.ServerEventsConfig

internal data class AnalyticsConfig(
    val serverEventsConfig: ServerEventsConfig,
    val propertiesConfig: PropertiesConfig,
    val adjustConfig: AdjustConfig,
    val fairFaxConfig: FairFaxConfig
)
