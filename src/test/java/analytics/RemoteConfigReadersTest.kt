/*
 * Checks how Modules turns remote config into settings. analyticsConfigMapper maps a RemoteConfig
 * to an AnalyticsConfig, falling back field by field to the defaults, and remoteConfigGson parses
 * a CrashlyticsConfig from JSON.
 */
package analytics

import adjust.AdjustConfig
import analytics.config.AnalyticsConfig
import com.lorrafen.stability.crashlytics.config.CrashlyticsConfig
import fairfax.FairFaxConfig
import modules.Modules
import org.junit.Assert.assertEquals
import org.junit.Test
import properties.PropertiesConfig
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfig.Analytics
import remoteconfig.RemoteConfig.FairFax
import serverevents.ServerEventsConfig

/** The analytics and Crashlytics settings as the program's Modules reads them from the remote config. */
class RemoteConfigReadersTest {

    /**
     * Defaults: server events off, no properties value, adjust on, and FairFax disabled with 60,
     * 50, 20, 1_048_576 and no event names.
     */
    private val defaults = AnalyticsConfig(
        ServerEventsConfig(false), PropertiesConfig(null), AdjustConfig(true),
        FairFaxConfig(false, 60, 50, 20, 1_048_576, emptySet()),
    )

    @Test
    fun analyticsConfigFallsBackToDefaults() {
        val mapper = Modules.analyticsConfigMapper
        assertEquals(defaults, mapper.map(null))
        assertEquals(defaults, mapper.map(RemoteConfig(analytics = null)))
        // Out-of-range numbers and unknown flags take the defaults too; the lower bounds are exclusive.
        val outOfRange = RemoteConfig(Analytics(sendInBackgroundEnabled = 2, fairFax = FairFax(2, 30, 25, 1, 0)))
        assertEquals(defaults, mapper.map(outOfRange))
    }

    @Test
    fun analyticsConfigTakesGivenValues() {
        // Flag 1 turns server events on, 1800 passes through, and 0 turns adjust off. FairFax
        // values 31, 26, 2 and 512 sit just above the excluded bounds 30, 25, 1 and 0 that the
        // out-of-range case falls back on.
        val config = RemoteConfig(Analytics(
            RemoteConfig.ServerEvents(1), 1800, 0,
            FairFax(1, 31, 26, 2, 512, setOf("purchase")),
        ))
        assertEquals(
            AnalyticsConfig(ServerEventsConfig(true), PropertiesConfig(1800), AdjustConfig(false),
                FairFaxConfig(true, 31, 26, 2, 512, setOf("purchase"))),
            Modules.analyticsConfigMapper.map(config),
        )
    }

    @Test
    fun crashlyticsConfigEnablesLogsOnlyForOne() {
        // Gson parses the whole document as a CrashlyticsConfig, and the helper returns only its
        // analyticsLogsEnabled value.
        fun parse(json: String) = Modules.remoteConfigGson.fromJson(json, CrashlyticsConfig::class.java).analyticsLogsEnabled
        assertEquals(true, parse("""{"crashlytics":{"analytics_logs_enabled":1}}"""))
        // 1.9 enables logs like 1. A value of 2, the string "1", a non-object crashlytics entry
        // and a JSON array all leave them off.
        assertEquals(true, parse("""{"crashlytics":{"analytics_logs_enabled":1.9}}"""))
        assertEquals(false, parse("""{"crashlytics":{"analytics_logs_enabled":2}}"""))
        assertEquals(false, parse("""{"crashlytics":{"analytics_logs_enabled":"1"}}"""))
        assertEquals(false, parse("""{"crashlytics":1}"""))
        assertEquals(false, parse("""[]"""))
    }
}
