package analytics

import com.lorrafen.analytics.event.AnalyticsEvent
import region.RegionDetector

/** Adds the consent parameters that every consent event carries. */
class ConsentAnalytics(private val regionDetector: RegionDetector) {
    fun appendParams(builder: AnalyticsEvent.Builder) {
        builder.addParam("region", regionDetector.getRegion().name)
    }
}
