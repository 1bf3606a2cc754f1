package attribution

import analytics.config.AnalyticsConfig
import analytics.config.AnalyticsConfigMapper
import remoteconfig.RemoteConfig

/** The analytics config that the attribution start reads, mapped from the remote config. */
internal class AttributionConfig(private val mapper: AnalyticsConfigMapper, private val remoteConfig: () -> RemoteConfig?) {

    @Volatile
    var current: AnalyticsConfig? = null
        private set

    /** Maps the remote config again; true when the result differs from the one held, or when forced. */
    fun update(force: Boolean): Boolean {
        val next = mapper.map(remoteConfig())
        val changed = force || next != current
        current = next
        return changed
    }
}
